/*
 * Opens PersonEvaluateActivity to rate one education entry of the shown user, with request code
 * 1000 for the result. The entry is captured in the constructor rather than read from a view tag,
 * because this listener sits on the row's comment button and not on the row itself.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.bean.WorkAndEdu;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class EvaluateEduClickListener implements View.OnClickListener {
    final OtherPeopleHandler handler;
    final WorkAndEdu edu;

    EvaluateEduClickListener(OtherPeopleHandler handler, WorkAndEdu edu) {
        this.handler = handler;
        this.edu = edu;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent(handler.activity.context, PersonEvaluateActivity.class);
        // Name and gender are read from profileInfo at click time; school, major and expId come
        // from the captured entry.
        intent.putExtra("name", handler.activity.profileInfo.name);
        intent.putExtra("school", edu.schoolName);
        intent.putExtra("major", edu.majorName);
        intent.putExtra("expId", edu.id);
        // 0 marks education here, as in EduDetailClickListener; the work variant sends 1.
        intent.putExtra("expType", 0);
        intent.putExtra("whichActivity", "OtherPeopleActivity");
        intent.putExtra("gender", handler.activity.profileInfo.gender);
        handler.activity.startActivityForResult(intent, 1000);
        NBSEventTraceEngine.onClickEventExit();
    }
}

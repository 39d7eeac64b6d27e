/*
 * Opens PersonEvaluateActivity to rate one work entry of the shown user, with request code 1000
 * for the result. The entry is fixed when OtherPeopleHandler builds the row's comment button, so
 * each button rates its own row.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.bean.WorkAndEdu;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class EvaluateWorkClickListener implements View.OnClickListener {
    final OtherPeopleHandler handler;
    final WorkAndEdu work;

    EvaluateWorkClickListener(OtherPeopleHandler handler, WorkAndEdu work) {
        this.handler = handler;
        this.work = work;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent(handler.activity.context, PersonEvaluateActivity.class);
        // Name and gender come from profileInfo at click time; company, position and expId come
        // from the captured entry.
        intent.putExtra("name", handler.activity.profileInfo.name);
        intent.putExtra("company", work.corpName);
        intent.putExtra("position", work.position);
        intent.putExtra("expId", work.id);
        // 1 marks work, the same code WorkDetailClickListener sends; education uses 0.
        intent.putExtra("expType", 1);
        intent.putExtra("whichActivity", "OtherPeopleActivity");
        intent.putExtra("gender", handler.activity.profileInfo.gender);
        handler.activity.startActivityForResult(intent, 1000);
        NBSEventTraceEngine.onClickEventExit();
    }
}

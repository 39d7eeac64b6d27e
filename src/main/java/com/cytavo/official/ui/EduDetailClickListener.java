/*
 * Opens JingLiDetailUI for an education row tapped in the profile. The entry comes from the
 * clicked view's tag, which OtherPeopleHandler sets to the row's WorkAndEdu before it attaches
 * this listener.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.bean.WorkAndEdu;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class EduDetailClickListener implements View.OnClickListener {
    final OtherPeopleHandler handler;

    EduDetailClickListener(OtherPeopleHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        WorkAndEdu workAndEdu = (WorkAndEdu) v.getTag();
        // A view without a tag is ignored, but the trace exit call is still made so the enter call
        // stays paired.
        if (workAndEdu == null) {
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        Intent intent = new Intent(handler.activity.context, JingLiDetailUI.class);
        intent.putExtra("WorkAndEdu", workAndEdu);
        // expType 0 is the education code, the same value EvaluateEduClickListener sends;
        // WorkDetailClickListener sends 1 for work.
        intent.putExtra("expType", 0);
        intent.putExtra("fromActivity", 2);
        intent.putExtra("otherUid", handler.activity.otherUid);
        handler.activity.startActivity(intent);

        NBSEventTraceEngine.onClickEventExit();
    }
}

/*
 * Opens JingLiDetailUI for a work row tapped in the profile. The WorkAndEdu comes from the view
 * tag that OtherPeopleHandler sets before attaching this listener, and the shown user's otherUid
 * is passed along with it.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.bean.WorkAndEdu;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class WorkDetailClickListener implements View.OnClickListener {
    final OtherPeopleHandler handler;

    WorkDetailClickListener(OtherPeopleHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        final WorkAndEdu workAndEdu = (WorkAndEdu) v.getTag();
        // An untagged view is ignored, and the trace exit call is still made so the earlier enter
        // call stays paired.
        if (workAndEdu == null) {
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        Intent intent = new Intent(handler.activity.context, JingLiDetailUI.class);
        intent.putExtra("fromActivity", 2);
        intent.putExtra("WorkAndEdu", workAndEdu);
        intent.putExtra("otherUid", handler.activity.otherUid);
        // 1 marks work, matching EvaluateWorkClickListener; EduDetailClickListener sends 0 to the
        // same screen for education.
        intent.putExtra("expType", 1);
        handler.activity.startActivity(intent);

        NBSEventTraceEngine.onClickEventExit();
    }
}

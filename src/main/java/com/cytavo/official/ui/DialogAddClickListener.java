/*
 * Closes the position dialog, then simulates a tap on the screen's addDefine view so that view's
 * own click handler runs; the NBS calls bracket the work for event tracing.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DialogAddClickListener implements View.OnClickListener {
    final BaseProfileInfoUI activity;

    final PositionDetailDialog dialog;

    DialogAddClickListener(BaseProfileInfoUI act, PositionDetailDialog dialog) {
        activity = act;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        activity.addDefine.performClick();
        NBSEventTraceEngine.onClickEventExit();
    }
}

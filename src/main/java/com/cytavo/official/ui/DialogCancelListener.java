/*
 * Cancel button handler for a LayoutDialog. It only dismisses the dialog, leaving the activity's
 * state and any apply step untouched, and wraps the click in the trace engine's enter and exit
 * calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DialogCancelListener implements View.OnClickListener {

    final GoudaJobInfoUI activity;

    final LayoutDialog dialog;

    DialogCancelListener(GoudaJobInfoUI activity, LayoutDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }

}

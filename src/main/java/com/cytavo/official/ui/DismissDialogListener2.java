/*
 * Button handler for a SingleButtonDialog that only dismisses it. Like the other listeners here,
 * it wraps the click in the trace engine's enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.SingleButtonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DismissDialogListener2 implements View.OnClickListener {

    final GoudaJobInfoUI activity;

    final SingleButtonDialog dialog;

    DismissDialogListener2(GoudaJobInfoUI activity, SingleButtonDialog dialog) {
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

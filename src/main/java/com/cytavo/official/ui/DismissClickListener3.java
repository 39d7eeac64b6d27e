/*
 * Click handler that only dismisses the given LayoutDialog, with NBSEventTraceEngine enter and
 * exit calls around it. It neither finishes nor changes AddInfoActivity.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Dismisses the dialog.
 */
class DismissClickListener3 implements View.OnClickListener {
    final AddInfoActivity activity;
    final LayoutDialog dialog;

    DismissClickListener3(AddInfoActivity activity, LayoutDialog dialog) {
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

/*
 * Dismisses the given GuideDialog when a view is clicked; the click is wrapped in
 * NBSEventTraceEngine enter and exit calls.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.widget.GuideDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DismissDialogClickListener implements android.view.View.OnClickListener {

    final DashanSwitchFragment fragment;
    final GuideDialog dialog;

    DismissDialogClickListener(DashanSwitchFragment fragment, GuideDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Dismissing between the trace calls places the dialog close inside the recorded click.
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}

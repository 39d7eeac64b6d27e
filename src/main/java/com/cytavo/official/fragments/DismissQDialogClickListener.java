/*
 * Dismisses the given LayoutDialog on click, between the trace engine's enter and exit calls.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Closes the fragment's LayoutDialog on click.
 */
class DismissQDialogClickListener implements View.OnClickListener {
    final LayoutDialog dialog;
    final LBSFragment fragment;

    DismissQDialogClickListener(LBSFragment fragment, LayoutDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Exit follows the dismiss, so the click's work falls inside the traced span.
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}

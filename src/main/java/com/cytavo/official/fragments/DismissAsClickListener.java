/*
 * Dismisses the given SingleButtonDialog when a view is clicked, with the click wrapped in the
 * trace engine's enter and exit calls.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.widget.SingleButtonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Closes the fragment's SingleButtonDialog on click.
 */
class DismissAsClickListener implements View.OnClickListener {
    final SingleButtonDialog dialog;
    final LBSFragment fragment;

    DismissAsClickListener(LBSFragment fragment, SingleButtonDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Enter and exit bracket the click; any new work goes between them so it counts as part of
        // the click.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}

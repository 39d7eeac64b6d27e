/*
 * Closes the LayoutDialog given at construction when its view is clicked; the LBSFragment is only
 * stored.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DismissDialogClickListener3 implements View.OnClickListener {
    final LayoutDialog dialog;
    final LBSFragment fragment;

    DismissDialogClickListener3(LBSFragment LBSfragment, final LayoutDialog LayoutDialog) {
        fragment = LBSfragment;
        dialog = LayoutDialog;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The dismiss runs between the trace enter and exit calls, so the click's traced span
        // includes it.
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}

/*
 * Closes the SingleButtonDialog passed to its constructor when clicked, leaving the stored
 * LBSFragment untouched.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.widget.SingleButtonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DismissSingleButtonDialogClickListener implements View.OnClickListener {
    final SingleButtonDialog dialog;
    final LBSFragment fragment;

    DismissSingleButtonDialogClickListener(LBSFragment LBSfragment, final SingleButtonDialog singleButtonDialog) {
        fragment = LBSfragment;
        dialog = singleButtonDialog;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Called between onClickEventEnter and onClickEventExit, so the click trace opens and
        // closes around it.
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}

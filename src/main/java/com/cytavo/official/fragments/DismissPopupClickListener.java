/*
 * Dismisses the LayoutDialog it was built with, between the click trace enter and exit calls. The
 * fragment field is stored, but onClick uses only the dialog.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DismissPopupClickListener implements View.OnClickListener {
    final JobInfoFragment fragment;
    final LayoutDialog dialog;

    DismissPopupClickListener(JobInfoFragment fragment, LayoutDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}

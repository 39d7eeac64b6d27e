/*
 * Dismisses the dialog handed in at construction when the clicked view fires, inside the tracing
 * engine's click hooks.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.widget.ProfessionalProfileCompleteDialog2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Closes the fragment's ProfessionalProfileCompleteDialog2 on click.
 */
class ProfileDialogCloseClickListener implements View.OnClickListener {
    final ProfessionalProfileCompleteDialog2 dialog;
    final LBSFragment fragment;

    ProfileDialogCloseClickListener(LBSFragment fragment, ProfessionalProfileCompleteDialog2 dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Enter and exit bracket the dismissal so the tracing engine sees the whole click handler.
        NBSEventTraceEngine.onClickEventEnter(view, this);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}

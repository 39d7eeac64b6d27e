/*
 * Dismiss-button handler for the profile-completion dialog, wrapped between click trace enter and
 * exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.ProfessionalProfileCompleteDialog2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Only dismisses the dialog; the activity is held but not used here.
 */
class DismissDialogClickListener6 implements
        View.OnClickListener {
    final GoudaJobInfoUI activity;
    final ProfessionalProfileCompleteDialog2 dialog;
    DismissDialogClickListener6 (GoudaJobInfoUI activity,ProfessionalProfileCompleteDialog2 dialog ){
        this.activity=activity;this.dialog=dialog;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Closes only the dialog instance given at construction; the job detail screen stays open.
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}

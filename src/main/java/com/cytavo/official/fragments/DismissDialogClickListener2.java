/*
 * Closes the given ProfessionalProfileCompleteDialog2 when its view is clicked, with the click
 * trace enter and exit calls around it.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.widget.ProfessionalProfileCompleteDialog2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DismissDialogClickListener2 implements View.OnClickListener {
    /**
     * The fragment reference is stored but onClick never reads it.
     */
    final JobInfoFragment fragment;
    final ProfessionalProfileCompleteDialog2 dialog;


    DismissDialogClickListener2(JobInfoFragment fragment,
                                ProfessionalProfileCompleteDialog2 dialog) {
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

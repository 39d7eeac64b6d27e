/*
 * Closes the ProfessionalProfileCompleteDialog2 on click, sending no analytics event and starting
 * nothing, unlike the other listeners for this dialog.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.widget.ProfessionalProfileCompleteDialog2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DismissProfileDialogClickListener implements View.OnClickListener {
    final ProfessionalProfileCompleteDialog2 dialog;
    final LBSFragment fragment;

    DismissProfileDialogClickListener(LBSFragment lBSFragment,
            ProfessionalProfileCompleteDialog2 dialog2) {
        fragment = lBSFragment;
        dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The traced span for this click covers only closing the dialog.
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}

package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.ProfessionalProfileCompleteDialog2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Only dismisses the dialog; gj is held but not used here.
 */
class DismissDialogClickListener6 implements
        View.OnClickListener {
    final GoudaJobInfoUI gj;
    final ProfessionalProfileCompleteDialog2 dialog;
    DismissDialogClickListener6 (GoudaJobInfoUI s,ProfessionalProfileCompleteDialog2 p2 ){
        this.gj=s;this.dialog=p2;
    }
    @Override
    public void onClick(View v) {
        // Trace calls are paired around the body, as in the other listeners.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}

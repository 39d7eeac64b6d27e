/*
 * Click handler that dismisses the ProfessionalProfileCompleteDialog2 it was given, between paired
 * trace-engine calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.ProfessionalProfileCompleteDialog2;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DismissDialogClickListener7 implements View.OnClickListener {
    final LbsPositionDeliverRecommand recommend;
    final ProfessionalProfileCompleteDialog2 dialog;

    DismissDialogClickListener7(LbsPositionDeliverRecommand recommend,
                                ProfessionalProfileCompleteDialog2 dialog) {
        this.recommend = recommend;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Dismissing the dialog is the only action; the recommend screen's state is not touched.
        this.dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}

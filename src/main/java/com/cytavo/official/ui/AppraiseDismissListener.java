/*
 * Cancel button of the rating dialog: it only closes the dialog, and unlike the confirm and
 * advantage listeners it neither finishes nor starts a screen.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 取消
 */
class AppraiseDismissListener implements View.OnClickListener{
    private RatingBarAppraise appraiseUi;

    private PositionDetailDialog dialog;
    
    AppraiseDismissListener(RatingBarAppraise appraiseUi, PositionDetailDialog dialog) {
        this.appraiseUi = appraiseUi;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}

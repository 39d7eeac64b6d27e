/*
 * Confirm button of the rating dialog: closes the dialog, then ends the rating screen with
 * RESULT_OK for the screen that started it for a result.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 确认监听器
 */
class AppraiseConfirmListener implements View.OnClickListener{

    RatingBarAppraise appraiseUi;
    PositionDetailDialog dialog;
    
    AppraiseConfirmListener(RatingBarAppraise target, PositionDetailDialog dialog){
        appraiseUi = target;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        // The result has to be set before finish, because the result delivered is the one in place
        // when the activity finishes.
        appraiseUi.setResult(Activity.RESULT_OK);
        appraiseUi.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}

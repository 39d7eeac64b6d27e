/*
 * Handles the later button of the save prompt built by ModifyConditionSaveClickListener. It
 * dismisses that dialog and submits through the save listener's ui with false, the same call made
 * when no prompt is needed.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 订阅职位主页保存点击回调-以后再说
 */
class SaveDialogLaterClickListener implements View.OnClickListener {
    final ModifyConditionSaveClickListener okListener;
    final PositionDetailDialog dialog;
    
    SaveDialogLaterClickListener(ModifyConditionSaveClickListener okListener,
            PositionDetailDialog dialog) {
        this.okListener = okListener;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Dismissed before submitting, so the prompt is gone before submitCondition runs.
        dialog.dismiss();
        okListener.ui.submitCondition(false);
        NBSEventTraceEngine.onClickEventExit();
    }

}

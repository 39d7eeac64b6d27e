/*
 * Handles the save button of the save prompt: logs an analytics event named by
 * Switch_filter_subscribe_button, dismisses the dialog and calls submitCondition(true). It is the
 * only listener here that passes true.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

/**
 * 订阅职位主页保存点击回调-保存
 */
class SaveDialogSubscribeClickListener implements View.OnClickListener {
    final ModifyConditionSaveClickListener okListener;
    final PositionDetailDialog dialog;
    
    SaveDialogSubscribeClickListener(ModifyConditionSaveClickListener okListener,
            PositionDetailDialog dialog) {
        this.okListener = okListener;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        MobclickAgent.onEvent(okListener.ui.mContext, okListener.ui.mContext.getResources()
                .getString(R.string.Switch_filter_subscribe_button));
        // Dismissed before submitting, in the same order as the later listener.
        dialog.dismiss();
        okListener.ui.submitCondition(true);
        NBSEventTraceEngine.onClickEventExit();
    }

}

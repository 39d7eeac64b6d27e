/*
 * Handles the save button on GoudaChanceModifyConditionUI. After logging an analytics event it
 * asks ui.shouldPromptSubscribe. When that returns false it calls submitCondition(false) at once;
 * otherwise it shows a PositionDetailDialog whose later and save buttons lead to
 * SaveDialogLaterClickListener and SaveDialogSubscribeClickListener.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

/**
 * 订阅职位主页保存点击回调
 */
class ModifyConditionSaveClickListener implements View.OnClickListener {
    final GoudaChanceModifyConditionUI ui;
    
    ModifyConditionSaveClickListener(GoudaChanceModifyConditionUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        MobclickAgent.onEvent(ui.mContext, ui.mContext.getResources()
                .getString(R.string.Switch_filter_OK_button));
        if (!ui.shouldPromptSubscribe()) {
            ui.submitCondition(false);
            
            // Closed before the early return so enter and exit stay paired on this path.
            NBSEventTraceEngine.onClickEventExit();
            return;
        } else {
            PositionDetailDialog saveDialog = new PositionDetailDialog(ui.mContext);
            saveDialog.setTitleText("保存为职位订阅条件后，将会收到更多同类职位。");
            saveDialog.setCancelTextColor(ui.getResources().getColor(
                    R.color.main_tab_text_press_color));
            saveDialog.setOkTextColor(ui.getResources().getColor(R.color.send_gray));
            // The ok slot carries the later label and the cancel slot carries the save label, so
            // the colors set above apply in that pairing. This listener is passed in so both
            // buttons reach ui.
            saveDialog.setOkButton("以后再说", new SaveDialogLaterClickListener(this, saveDialog));
            saveDialog.setCancelButton("保存", new SaveDialogSubscribeClickListener(this, saveDialog));
            saveDialog.show();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

}

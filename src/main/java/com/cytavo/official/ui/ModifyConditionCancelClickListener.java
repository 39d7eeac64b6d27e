/*
 * Handles the cancel button on GoudaChanceModifyConditionUI by logging an analytics event named by
 * the Switch_filter_cancel_button string and then leaving through onBackPressed.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

/**
 * 订阅职位主页取消点击回调
 * */
class ModifyConditionCancelClickListener implements View.OnClickListener {
    final GoudaChanceModifyConditionUI ui;
    
    ModifyConditionCancelClickListener(GoudaChanceModifyConditionUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        MobclickAgent.onEvent(ui.mContext, ui.mContext.getResources()
                .getString(R.string.Switch_filter_cancel_button));
        // submitCondition is not called here, so leaving this way submits nothing.
        ui.onBackPressed();
        NBSEventTraceEngine.onClickEventExit();
    }
}

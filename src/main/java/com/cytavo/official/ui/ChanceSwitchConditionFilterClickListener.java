/*
 * Bottom button of the switch screen: records an analytics event and opens the condition screen
 * with continue_filter true, waiting for a result.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

/**
 * 底部按钮点击事件
 */
class ChanceSwitchConditionFilterClickListener implements View.OnClickListener {
    private final ChanceSwitchConditionUI ui;

    ChanceSwitchConditionFilterClickListener(ChanceSwitchConditionUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        MobclickAgent.onEvent(ui.mContext, ui.mContext.getResources()
                .getString(R.string.Switch_filter_button));
        Intent intent = new Intent(ui.mContext, GoudaChanceModifyConditionUI.class);
        intent.putExtra("continue_filter", true);
        // Event, extra and request code 3333 are the same as the continue button's, so both taps
        // return results under one code.
        ui.startActivityForResult(intent, 3333);
        NBSEventTraceEngine.onClickEventExit();
    }
}

/*
 * Click listener for the filter switch button. It logs an analytics event named by a string
 * resource and then starts GoudaChanceModifyConditionUI for a result, passing the current
 * condition type as an extra.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.umeng.analytics.MobclickAgent;

class FilterClickListener implements
        View.OnClickListener {

    final GoudaChanceUI ui;

    FilterClickListener(GoudaChanceUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        MobclickAgent.onEvent(ui.mContext,
                ui.mContext.getResources().getString(R.string.Switch_filter_button));
        Intent intent = new Intent(ui.mContext, GoudaChanceModifyConditionUI.class);
        intent.putExtra("current_condition_type", ui.conditionType);
        // Request code 3333 identifies this result when it is delivered back to the UI.
        ui.startActivityForResult(intent, 3333);
        NBSEventTraceEngine.onClickEventExit();
    }
}

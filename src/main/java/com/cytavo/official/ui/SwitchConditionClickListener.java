/*
 * Click listener that opens SubscribedChancesActivity with changeSwitchCondition set to true, then
 * marks hasChangedCondition on the UI.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SwitchConditionClickListener implements
        View.OnClickListener {

    final GoudaChanceUI ui;

    SwitchConditionClickListener(GoudaChanceUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Intent intent = new Intent();
        intent.setClass(ui.mContext, SubscribedChancesActivity.class);
        intent.putExtra("changeSwitchCondition", true);
        ui.startActivity(intent);
        // startActivity only queues the launch, so this flag is set before the new screen appears
        // and can be read later.
        ui.hasChangedCondition = true;
        NBSEventTraceEngine.onClickEventExit();
    }
}

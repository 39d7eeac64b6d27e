/*
 * Posts message 3 to the StrategyDetailsUI handler when a broadcast with action
 * "strategy_info_Send" arrives; other actions are ignored.
 */
package com.cytavo.official.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StrategyDetailsReceiver extends BroadcastReceiver {
    final StrategyDetailsUI ui;

    StrategyDetailsReceiver(StrategyDetailsUI ui){
        this.ui = ui;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("strategy_info_Send")) {
            ui.handler.sendEmptyMessage(3);
        }
    }
}

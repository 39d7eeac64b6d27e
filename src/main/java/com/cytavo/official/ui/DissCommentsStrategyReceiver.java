/*
 * Reacts only to the strategy_info_Send broadcast, by posting message 7 to DissListCommentsUI's
 * handler. Other actions that reach this receiver are ignored.
 */
package com.cytavo.official.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 点评详情页接收通知
 */
class DissCommentsStrategyReceiver extends BroadcastReceiver {

    final DissListCommentsUI ui;

    DissCommentsStrategyReceiver(DissListCommentsUI ui) {
        this.ui = ui;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("strategy_info_Send")) {
            ui.handler.sendEmptyMessage(7);
        }
    }

}

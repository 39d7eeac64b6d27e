/*
 * Listens for strategy_info_Send broadcasts and sends message 7 to the comments screen's handler;
 * broadcasts with any other action are ignored.
 */
package com.cytavo.official.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StrategyInfoReceiver extends BroadcastReceiver {
    final NoticeCommentsUI ui;

    StrategyInfoReceiver(NoticeCommentsUI ui) {
        super();
        this.ui = ui;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("strategy_info_Send")) {
            ui.handler.sendEmptyMessage(7);
        }

    }
}

/*
 * Listens for dianping_info_Send broadcasts. For each one it increments the detail screen's
 * commentCount and sends message 7 to its handler; other actions are ignored.
 */
package com.cytavo.official.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DianPingSendReceiver extends BroadcastReceiver {
    final NoticMianJinDetailUI ui;

    DianPingSendReceiver(NoticMianJinDetailUI ui) {
        super();
        this.ui = ui;
    }

    @Override
    public void onReceive(Context cxt, Intent intent) {
        if (intent.getAction().equals("dianping_info_Send")) {
            ui.commentCount++;
            ui.handler.sendEmptyMessage(7);
        }
    }
}

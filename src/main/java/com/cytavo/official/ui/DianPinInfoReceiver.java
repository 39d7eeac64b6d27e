/*
 * Listens for the dianping_info_Send broadcast and ignores other actions. For that action it
 * raises both the detail page's total and newly added comment counts by one, then posts message 7
 * to its handler.
 */
package com.cytavo.official.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DianPinInfoReceiver extends BroadcastReceiver {

    final DianPinDetailUI ui;

    DianPinInfoReceiver(DianPinDetailUI ui) {
        this.ui = ui;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("dianping_info_Send")) {
            ui.commentCount++;
            ui.addedCommentCount++;
            ui.handler.sendEmptyMessage(7);
        }
    }

}

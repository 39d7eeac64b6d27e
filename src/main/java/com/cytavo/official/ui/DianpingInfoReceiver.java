/*
 * Broadcast receiver that, for the dianping_info_Send action, adds one to the screen's comment
 * count and posts handler message 7. Intents with any other action are ignored.
 */
package com.cytavo.official.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DianpingInfoReceiver extends BroadcastReceiver {
    final MianJinDetailUI ui;

    DianpingInfoReceiver(MianJinDetailUI ui) {
        this.ui = ui;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("dianping_info_Send")) {
            MianJinDetailUI mianJinDetailUI = this.ui;
            // The count changes before message 7 is posted, so handling of 7 sees the new value.
            mianJinDetailUI.commentCount = mianJinDetailUI.commentCount + 1;
            this.ui.handler.sendEmptyMessage(7);
        }
    }
}

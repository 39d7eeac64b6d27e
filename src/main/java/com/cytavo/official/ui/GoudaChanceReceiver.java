/*
 * Broadcast receiver tied to a GoudaChanceUI; its onReceive takes no action for any intent it
 * receives.
 */
package com.cytavo.official.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class GoudaChanceReceiver extends BroadcastReceiver {
    final GoudaChanceUI ui;

    GoudaChanceReceiver(GoudaChanceUI ui) {
        this.ui = ui;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}

/*
 * Broadcast receiver tied to a DashanSwitchFilterUI that compares each received intent's action
 * with change_profileinfo_Send.
 */
package com.cytavo.official.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ProfileInfoReceiver extends BroadcastReceiver {
    DashanSwitchFilterUI ui;

    ProfileInfoReceiver(DashanSwitchFilterUI parent) {
        ui = parent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("change_profileinfo_Send")) {
        }
    }
}

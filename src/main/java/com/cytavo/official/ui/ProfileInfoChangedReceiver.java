/*
 * Listens for the "change_profileinfo_Send" broadcast. On receiving it, marks the activity's
 * profile as changed and sends empty message 2005 to the activity's handler.
 */
package com.cytavo.official.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ProfileInfoChangedReceiver extends BroadcastReceiver {
    final OtherPeopleActivity activity;

    ProfileInfoChangedReceiver(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only this action is acted on; any other action passes without effect.
        if (intent.getAction().equals("change_profileinfo_Send")) {
            activity.profileChanged = true;// 改变了
            // The flag is set before the message is sent, so it is already true when 2005 is
            // handled.
            activity.handler.sendEmptyMessage(2005);
        }
    }
}

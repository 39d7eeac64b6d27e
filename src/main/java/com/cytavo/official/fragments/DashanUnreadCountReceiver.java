/*
 * Broadcast receiver that refreshes DashanFragment's unread badge when it gets the
 * get_unread_slide_count action. Broadcasts with any other action are ignored.
 */
package com.cytavo.official.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DashanUnreadCountReceiver extends BroadcastReceiver {
    final DashanFragment owner;
    DashanUnreadCountReceiver(DashanFragment _owner) {
        this.owner = _owner;
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        if ("get_unread_slide_count".equals(intent.getAction())) {
            owner.updateUnreadBadge();
        }
    }
}

/*
 * Receives broadcasts and asks LBSFragment to refresh its unread badge only for the
 * get_unread_slide_count action; other actions are ignored.
 */
package com.cytavo.official.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UnreadSlideCountReceiver extends BroadcastReceiver {
    final LBSFragment fragment;

    UnreadSlideCountReceiver(LBSFragment lBSFragment) {
        fragment = lBSFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("get_unread_slide_count".equals(intent.getAction())) {
            fragment.updateUnreadBadge();
        }
    }
}

/*
 * Refreshes the fragment's unread badge when a broadcast with action get_unread_slide_count
 * arrives; every other action, including a null one, is ignored.
 */
package com.cytavo.official.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UnreadSlideReceiver extends BroadcastReceiver {
    private final NewMessageFragment fragment;

    UnreadSlideReceiver(NewMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("get_unread_slide_count".equals(action)) {
            fragment.updateUnreadBadge();
        }
    }
}

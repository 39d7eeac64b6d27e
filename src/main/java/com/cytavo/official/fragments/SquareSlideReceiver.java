/*
 * Broadcast receiver that asks the square fragment to refresh its unread count when a
 * get_unread_slide_count broadcast arrives.
 */
package com.cytavo.official.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 收到获取滑出页面未读数目的广播时，刷新
 */
class SquareSlideReceiver extends BroadcastReceiver {
    final SquareFragment fragment;

	SquareSlideReceiver(SquareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
	public void onReceive(Context context, Intent intent) {
        // The constant-first equals means a null action is ignored rather than throwing. Actions
        // other than this one are ignored too.
        if ("get_unread_slide_count".equals(intent
                .getAction())) {
            fragment.refreshUnreadCount();
        }
    }
}

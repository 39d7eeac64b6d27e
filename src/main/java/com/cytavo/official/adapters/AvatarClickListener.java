/*
 * Click listener that UnHandleFriendAdapter puts on each row's avatar. It passes that row's
 * UnHandleFriend and the clicked view to the adapter's item listener, which it reads at click
 * time.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.bean.UnHandleFriend;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 头像点击
 */
class AvatarClickListener implements View.OnClickListener {
    final UnHandleFriend friend;
    final UnHandleFriendAdapter adapter;

    AvatarClickListener(UnHandleFriendAdapter adapter, UnHandleFriend friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // With no item listener set, the click only records the trace enter and exit.
        if (adapter.itemListener != null) {
            adapter.itemListener.onAvatarClick(friend, v);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

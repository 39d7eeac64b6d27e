/*
 * Click listener that UnHandleFriendAdapter puts on a pending row's ignore button. It passes that
 * row's UnHandleFriend and the clicked view to the adapter's handle listener, which it reads at
 * click time.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.bean.UnHandleFriend;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 忽略
 */
class RefuseClickListener implements View.OnClickListener {
    final UnHandleFriend friend;
    final UnHandleFriendAdapter adapter;

    RefuseClickListener(UnHandleFriendAdapter adapter, UnHandleFriend friend) {
        this.adapter = adapter;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // With no handle listener set, the click only records the trace enter and exit.
        if (adapter.handleListener != null) {
            adapter.handleListener.onRefuse(friend, v);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

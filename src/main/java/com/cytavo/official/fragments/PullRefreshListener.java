package com.cytavo.official.fragments;

import android.widget.ListView;

import com.cytavo.official.ui.NewCytavoOfficialMainActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-down reloads conversations. Pull-up is ignored.
 */
class PullRefreshListener implements
        PullToRefreshBase.OnRefreshListener2<ListView> {
    private final NewMessageFragment fragment;

    PullRefreshListener(NewMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The unread total restarts at zero for this reload.
        fragment.unreadTotal = 0;
        fragment.loadConversations(false);
        // The host is told only when it is NewCytavoOfficialMainActivity. A detached fragment
        // returns null and is skipped.
        if ((fragment.getActivity() != null)
                && fragment.getActivity() instanceof NewCytavoOfficialMainActivity) {
            ((NewCytavoOfficialMainActivity) fragment.getActivity())
                    .onMessagesRefreshed();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Nothing to do on pull-up.
    }
}

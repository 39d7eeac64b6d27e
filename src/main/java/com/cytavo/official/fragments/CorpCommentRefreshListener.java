/*
 * Refresh listener for a CorpCommentFragment list: a resets the shared request to page 1 and asks
 * for comments again, while b does nothing.
 */
package com.cytavo.official.fragments;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 列表刷新
 *
 */
class CorpCommentRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final CorpCommentFragment owner;

    CorpCommentRefreshListener(CorpCommentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        owner.request.page = 1;
        owner.requestComments();
    }
}

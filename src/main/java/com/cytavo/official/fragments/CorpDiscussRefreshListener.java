/*
 * Refresh listener for a CorpDiscussFragment that pages through topics with the fragment's shared
 * request object.
 */
package com.cytavo.official.fragments;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 列表刷新
 *
 */
class CorpDiscussRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final CorpDiscussFragment owner;

    CorpDiscussRefreshListener(CorpDiscussFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(PullToRefreshBase refreshView) {
        owner.request.page = 1;
        owner.loadTopics(owner.request, 1, true);
    }

    @Override
    public void b(PullToRefreshBase refreshView) {
        // b advances the page, for example from 3 to 4, and passes 2, where a resets to page 1 and
        // passes 1.
        owner.request.page++;
        owner.loadTopics(owner.request, 2, true);
    }
}

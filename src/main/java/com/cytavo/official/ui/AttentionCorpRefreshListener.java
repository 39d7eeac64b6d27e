/*
 * Pull-to-refresh listener for AttentionCorpActivity: a reloads the data through loadData, and b
 * does nothing.
 */
package com.cytavo.official.ui;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AttentionCorpRefreshListener implements PullToRefreshBase.f<ListView> {

    final AttentionCorpActivity corpActivity;

    AttentionCorpRefreshListener(AttentionCorpActivity corpActivity) {
        this.corpActivity = corpActivity;
    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView) {
        corpActivity.loadData();
    }

    /**
     * b has an empty body, so its event starts no request.
     */
    @Override
    public void b(PullToRefreshBase<ListView> refreshView) {
    }
}

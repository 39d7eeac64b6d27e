/*
 * Refresh listener for a CorpEmployeeFragment scroll view: a asks for the employee data again, b
 * does nothing, and no paging state is kept.
 */
package com.cytavo.official.fragments;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 刷新
 *
 */
class CorpEmployeeRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final CorpEmployeeFragment owner;

    CorpEmployeeRefreshListener(CorpEmployeeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void b(PullToRefreshBase<ScrollView> refreshView) {
    }

    @Override
    public void a(PullToRefreshBase<ScrollView> refreshView) {
        owner.requestEmployees();
    }
}

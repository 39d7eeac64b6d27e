/*
 * Calls activity.loadMoreUsers on every onRefresh, the same as the other numbered refresh
 * listeners.
 */
package com.cytavo.official.ui;

import com.cytavo.util.view.RefreshLayoutT;

class AdvantagesEvaluateListRefreshListener6 implements RefreshLayoutT.OnRefreshListener {

    final AdvantagesEvaluateListActivity activity;

    AdvantagesEvaluateListRefreshListener6(AdvantagesEvaluateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadMoreUsers();
    }
}

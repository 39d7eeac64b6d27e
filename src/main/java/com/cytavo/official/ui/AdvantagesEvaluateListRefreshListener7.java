/*
 * Refresh listener that passes each onRefresh straight to activity.loadMoreUsers without checks.
 */
package com.cytavo.official.ui;

import com.cytavo.util.view.RefreshLayoutT;

class AdvantagesEvaluateListRefreshListener7 implements RefreshLayoutT.OnRefreshListener {

    final AdvantagesEvaluateListActivity activity;

    AdvantagesEvaluateListRefreshListener7(AdvantagesEvaluateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadMoreUsers();
    }
}

/*
 * Same as the first refresh listener: each onRefresh calls activity.loadMoreUsers with no state of
 * its own.
 */
package com.cytavo.official.ui;

import com.cytavo.util.view.RefreshLayoutT;

class AdvantagesEvaluateListRefreshListener2 implements RefreshLayoutT.OnRefreshListener {

    final AdvantagesEvaluateListActivity activity;

    AdvantagesEvaluateListRefreshListener2(AdvantagesEvaluateListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadMoreUsers();
    }
}

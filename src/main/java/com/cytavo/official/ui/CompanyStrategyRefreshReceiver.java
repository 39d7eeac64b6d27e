/*
 * Updates the favourite flag of the strategy at the activity's currentPosition. It does so when it
 * receives the "com.cytavo.campus.refresh.strategy_collect" broadcast, taking the value from the
 * "isfav" extra.
 */
package com.cytavo.official.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cytavo.official.bean.StrategyBean;

class CompanyStrategyRefreshReceiver extends BroadcastReceiver {
    final CompanyStrategyActivity activity;

    CompanyStrategyRefreshReceiver(CompanyStrategyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The list and the entry must be non-null, and currentPosition must be a valid index
        // because get is called with it. A missing "isfav" extra sets false.
        if ((action != null) && (action.equals("com.cytavo.campus.refresh.strategy_collect")) && (this.activity.strategyList != null) && (this.activity.strategyList.get(this.activity.currentPosition) != null)) {
            this.activity.strategyList.get(this.activity.currentPosition).setFav(intent.getBooleanExtra("isfav", false));
        }
    }
}

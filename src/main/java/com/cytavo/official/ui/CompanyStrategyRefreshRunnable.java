/*
 * Reaches the activity through the updater's activity field, turns loading off and then notifies
 * the adapter so the list redraws.
 */
package com.cytavo.official.ui;

class CompanyStrategyRefreshRunnable implements Runnable {
    final CompanyStrategyActivity.CompanyStrategyUpdater owner;

    CompanyStrategyRefreshRunnable(CompanyStrategyActivity.CompanyStrategyUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.setLoading(false);
        this.owner.activity.adapter.notifyDataSetChanged();
    }
}

/*
 * Calls m() on the swipe activity's refreshViewPager each time it runs.
 */
package com.cytavo.official.ui;

class RefreshRunnable implements Runnable {
    final BaseSwipeActivity activity;

    RefreshRunnable(BaseSwipeActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        activity.refreshViewPager.m();
    }
}

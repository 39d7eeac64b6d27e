/*
 * Has the same body as RefreshRunnable: calls m() on the activity's refreshViewPager when run.
 */
package com.cytavo.official.ui;

class ReloadRunnable implements Runnable {
    final BaseSwipeActivity activity;

    ReloadRunnable(BaseSwipeActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        activity.refreshViewPager.m();
    }
}

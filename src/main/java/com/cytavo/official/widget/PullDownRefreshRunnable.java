/*
 * Runs the view's refresh listener, if one is set, then sends message 65280 so that
 * PullDownHandler unlocks the view and scrolls it back.
 */
package com.cytavo.official.widget;

class PullDownRefreshRunnable implements Runnable {

    final PullDownView pullDownView;

    PullDownRefreshRunnable(PullDownView pullDownView) {
        this.pullDownView = pullDownView;
    }

    @Override
    public void run() {
        if (pullDownView.refreshListener != null) {
            pullDownView.refreshListener.onRefresh();
        }
        pullDownView.handler.obtainMessage(65280).sendToTarget();
    }
}

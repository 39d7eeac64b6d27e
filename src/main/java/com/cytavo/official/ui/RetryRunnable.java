package com.cytavo.official.ui;

/**
 * Posted when the account binding request fails.
 */
class RetryRunnable implements Runnable {
    final AccountBindCallback2 parent;

    RetryRunnable(AccountBindCallback2 parent) {
        this.parent = parent;
    }

    /**
     * Runs through activity.handler after a failed bind and calls retryBind on the callback's
     * activity.
     */
    @Override
    public void run() {
        parent.activity.retryBind();
    }
}

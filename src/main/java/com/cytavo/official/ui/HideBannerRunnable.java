/*
 * Runnable that hides the activity's interest banner, reached through the handler it was
 * constructed with.
 */
package com.cytavo.official.ui;

import android.view.View;

class HideBannerRunnable implements Runnable {

    private final JobInfoHandler2 handler;

    HideBannerRunnable(JobInfoHandler2 handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.interestBanner.setVisibility(View.GONE);
    }
}

/*
 * Second step of the delayed share: hops onto the UI thread through runOnUiThread and hands off to
 * ShareRunnable.
 */
package com.cytavo.official.ui;

class ShareDelayRunnable implements Runnable {

    final ShareClickListener outer;

    ShareDelayRunnable(ShareClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.activity.runOnUiThread(new ShareRunnable(this));

    }

}

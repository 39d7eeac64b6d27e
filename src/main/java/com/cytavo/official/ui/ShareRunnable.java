/*
 * Last step of the delayed share started by ShareClickListener, calling the activity's share on
 * the UI thread.
 */
package com.cytavo.official.ui;

class ShareRunnable implements Runnable {

    final ShareDelayRunnable outer;

    ShareRunnable(ShareDelayRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.outer.activity.share();
    }

}

/*
 * Closes the share board through the static ShareHelper.instance when run, so the step can be
 * posted to a handler or thread.
 */
package com.cytavo.official.ui;

import com.cytavo.official.share.ShareHelper;

class DismissShareBoardRunnable implements Runnable {

    final WebViewActivity activity;

    DismissShareBoardRunnable(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ShareHelper.instance.dismissShareBoard();
    }

}

/*
 * Keeps WebViewActivity.isShow in step with the share board, setting it true when the board opens
 * and false when it closes.
 */
package com.cytavo.official.ui;

import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareBoardListener implements SocializeListeners.UMShareBoardListener {

    final WebViewActivity activity;

    ShareBoardListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
        activity.isShow = true;
    }

    @Override
    public void onDismiss() {
        activity.isShow = false;
    }

}

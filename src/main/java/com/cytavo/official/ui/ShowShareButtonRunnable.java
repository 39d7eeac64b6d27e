/*
 * Calls showShareButton on the activity reached through JsBeanCallback; it is posted only after
 * hasShareBtn has been updated.
 */
package com.cytavo.official.ui;

class ShowShareButtonRunnable implements Runnable {

    final JsBeanCallback callback;

    ShowShareButtonRunnable(JsBeanCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.handler.activity.showShareButton();
    }

}

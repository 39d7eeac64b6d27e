/*
 * Destroys the activity's WebView when run; as a TimerTask it can be scheduled on a Timer.
 */
package com.cytavo.official.ui;

import java.util.TimerTask;

class WebViewDestroyTask extends TimerTask {

    final WebViewActivity activity;

    WebViewDestroyTask(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mWebView.destroy();
    }

}

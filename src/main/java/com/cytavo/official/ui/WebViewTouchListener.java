/*
 * Gives the WebView focus on every touch and returns false, so the touch is not consumed and the
 * WebView still handles it.
 */
package com.cytavo.official.ui;

import android.view.MotionEvent;
import android.view.View;

class WebViewTouchListener implements View.OnTouchListener {

    final WebViewActivity activity;

    WebViewTouchListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.mWebView.requestFocus();
        return false;
    }

}

/*
 * Gives the webView focus on every touch, and returns false so the touch still gets its normal
 * handling.
 */
package com.cytavo.official.ui;

import android.view.MotionEvent;
import android.view.View;

class AdvertiseWebViewTouchListener implements View.OnTouchListener {

    final AdvertiseFromWebUI ui;

    AdvertiseWebViewTouchListener(AdvertiseFromWebUI ui) {
        this.ui = ui;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ui.webView.requestFocus();
        return false;
    }
}

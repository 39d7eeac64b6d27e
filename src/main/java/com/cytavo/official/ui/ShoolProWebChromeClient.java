/*
 * Chrome client for the ShoolProDetailUI web view; its override drops console messages from the
 * page.
 */
package com.cytavo.official.ui;

import android.webkit.WebChromeClient;

class ShoolProWebChromeClient extends WebChromeClient {
    final ShoolProDetailUI ui;

    ShoolProWebChromeClient(ShoolProDetailUI ui) {
        this.ui = ui;
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
    }
}

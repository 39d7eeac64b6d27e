/*
 * Chrome client whose only override is the three-argument console callback, which has an empty
 * body.
 */
package com.cytavo.official.ui;

import android.webkit.WebChromeClient;

class AdvertiseWebChromeClient extends WebChromeClient {

    final AdvertiseFromWebUI ui;

    AdvertiseWebChromeClient(AdvertiseFromWebUI ui) {
        this.ui = ui;
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        // Console output from the page is ignored
    }
}

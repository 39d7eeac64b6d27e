/*
 * Exposes scheduleWave to page JavaScript and posts the wave call to ui.handler's thread instead
 * of calling the WebView directly.
 */
package com.cytavo.official.ui;

class AdvertiseWaveTrigger {

    final AdvertiseFromWebUI ui;

    AdvertiseWaveTrigger(AdvertiseFromWebUI ui) {
        this.ui = ui;
    }

    @android.webkit.JavascriptInterface
    public void scheduleWave() {
        ui.handler.post(new AdvertiseWaveRunnable(this));
    }

}

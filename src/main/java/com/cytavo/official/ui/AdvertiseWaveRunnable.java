/*
 * Runnable that calls the page's JavaScript wave() function in the UI's webView.
 */
package com.cytavo.official.ui;

class AdvertiseWaveRunnable implements Runnable {
    final AdvertiseWaveTrigger trigger;

    AdvertiseWaveRunnable(AdvertiseWaveTrigger trigger) {
        this.trigger = trigger;
    }

    @Override
    public void run() {
        trigger.ui.webView.loadUrl("javascript:wave()");
    }
}

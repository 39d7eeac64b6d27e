/*
 * Handles messages posted to the splash screen: code 1001 runs SplashUI.handleInit, and 1006 opens
 * NewCytavoOfficialMainActivity and then finishes the splash screen. Other codes are ignored.
 */
package com.cytavo.lbs.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.cytavo.official.ui.NewCytavoOfficialMainActivity;

class SplashHandler extends Handler {

    final SplashUI splashUi;

    /**
     * The no-argument super() binds the handler to the Looper of the thread that constructs it.
     */
    SplashHandler(SplashUI splashUi) {
        super();
        this.splashUi = splashUi;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                splashUi.handleInit();
                break;
            case 1006:
                Intent intent = new Intent();
                intent.setClass(splashUi.context, NewCytavoOfficialMainActivity.class);
                splashUi.startActivity(intent);
                splashUi.finish();
                break;
            default:
                break;
        }

    }

}

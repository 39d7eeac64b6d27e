/*
 * Handles messages for SetActivity. Its switch holds only a default branch, so each message goes
 * on to the base Handler, and an exception inside the switch is printed and saved to the crash
 * log.
 */
package com.cytavo.official.ui;

import android.os.Handler;
import android.os.Message;

import com.cytavo.official.log.CrashHandler;

class SetHandler extends Handler {

    final SetActivity activity;

    SetHandler(SetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            switch (msg.what) {
            default:
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashHandler.saveCrashLog(e);
        }
        super.handleMessage(msg);
    }
}

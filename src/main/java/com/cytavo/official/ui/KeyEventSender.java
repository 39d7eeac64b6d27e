/*
 * Thread that injects a key press for keyCode through Instrumentation.sendKeyDownUpSync, which
 * blocks and must not run on the main thread. Any exception it throws is saved with
 * CrashHandler.saveCrashLog.
 */
package com.cytavo.official.ui;

import android.app.Instrumentation;

import com.cytavo.official.log.CrashHandler;

/**
 * 发送按键事件
 */
final class KeyEventSender extends Thread {

    final int keyCode;

    KeyEventSender(int keyCode) {
        this.keyCode = keyCode;
    }

    @Override
    public void run() {
        try {
            Instrumentation inst = new Instrumentation();
            inst.sendKeyDownUpSync(keyCode);
        } catch (Exception e) {
            CrashHandler.saveCrashLog(e);
        }
    }
}

/*
 * On message 0, this Handler resends receiver.resetTokenRequest through resetAndroidToken on the
 * Looper of its creating thread. Other message codes are ignored.
 */
package com.cytavo.official.receivers;

import android.os.Handler;
import android.os.Message;

class ResetTokenHandler extends Handler {
    final GE_PushReceiver receiver;

    ResetTokenHandler(GE_PushReceiver gepushreceiver) {
        receiver = gepushreceiver;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                receiver.resetAndroidToken(receiver.resetTokenRequest);
                break;
            default:
                break;
        }
    }
}

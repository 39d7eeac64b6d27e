/*
 * Handler bound to the Looper of the constructing thread that forwards each message to its
 * ResponseHandler's dispatchMessage.
 */
package com.cytavo.official.http;

import android.os.Handler;
import android.os.Message;

class CallbackHandler extends Handler {
    final ResponseHandler owner;

    CallbackHandler(ResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        owner.dispatchMessage(message);
    }
}

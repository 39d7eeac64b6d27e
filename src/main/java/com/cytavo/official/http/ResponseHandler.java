/*
 * Turns request outcomes into callbacks on the thread that created the handler. Each send method
 * wraps its payload in a one-element Object array and builds a Message with a code. If the
 * creating thread had a Looper, the message is queued on a CallbackHandler bound to it; otherwise
 * it is dispatched at once on the sending thread. dispatchMessage then unpacks the payload and
 * calls the matching no-op hook, which subclasses override.
 */
package com.cytavo.official.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class ResponseHandler<T> {
    protected static final int MSG_COMPLETE = 4;
    protected static final int MSG_FAILURE = 0;
    protected static final int MSG_FINISH = 3;
    protected static final int MSG_LIST_SUCCESS = 5;
    protected static final int MSG_START = 2;
    protected static final int MSG_STRING = 1;
    protected static final int MSG_SUCCESS = 6;
    /**
     * Null when the creating thread had no Looper; every message is then dispatched synchronously.
     */
    private Handler handler;

    /**
     * Unknown codes are ignored. Start, finish and complete carry no payload, so their messages
     * are never unpacked.
     */
    public void dispatchMessage(Message message) {
        switch (message.what) {
            case MSG_COMPLETE:
                onComplete();
                return;
            case MSG_SUCCESS:
                onSuccess((T) ((Object[]) message.obj)[0]);
                return;
            case MSG_LIST_SUCCESS:
                onListSuccess((NewResponseListBean) ((Object[]) message.obj)[0]);
                return;
            case MSG_FAILURE:
                onFailure(((String) ((Object[]) message.obj)[0]));
                return;
            case MSG_STRING:
                onMessage(((String) ((Object[]) message.obj)[0]));
                return;
            case MSG_START:
                onStart();
                return;
            case MSG_FINISH:
                onFinish();
                return;
            default:
        }
    }

    public void onSuccess(T t) {
    }

    public void onFailure(String str) {
    }

    public void onListSuccess(NewResponseListBean<T> responseListBean) {
    }

    public void onMessage(String str) {
    }

    public void onStart() {
    }

    public void onFinish() {
    }

    public void onComplete() {
    }

    /**
     * Captures the Looper of the constructing thread, so build handlers on the thread that should
     * receive callbacks, such as the main thread.
     */
    public ResponseHandler() {
        if (Looper.myLooper() != null) {
            this.handler = new CallbackHandler(this);
        }
    }

    public void sendFailureMessage(String error) {
        postMessage(obtainMessage(MSG_FAILURE, new Object[]{error}));
    }

    public void sendSuccessMessage(T t) {
        postMessage(obtainMessage(MSG_SUCCESS, new Object[]{t}));
    }

    public void sendListSuccessMessage(NewResponseListBean<T> responseListBean) {
        postMessage(obtainMessage(MSG_LIST_SUCCESS, new Object[]{responseListBean}));
    }

    public void sendStringMessage(String response) {
        postMessage(obtainMessage(MSG_STRING, new Object[]{response}));
    }

    protected void sendStartMessage() {
        postMessage(obtainMessage(MSG_START, null));
    }

    protected void sendFinishMessage() {
        postMessage(obtainMessage(MSG_FINISH, null));
    }

    protected void sendCompleteMessage() {
        postMessage(obtainMessage(MSG_COMPLETE, null));
    }

    /**
     * With a handler, messages are delivered in send order on that Looper's thread; without one,
     * the hook runs before this method returns.
     */
    protected void postMessage(Message message) {
        if (this.handler != null) {
            this.handler.sendMessage(message);
        } else {
            dispatchMessage(message);
        }
    }

    protected Message obtainMessage(int responseMessageId, Object[] response) {
        Message msg;
        if (this.handler != null) {
            msg = this.handler.obtainMessage(responseMessageId, response);
        } else {
            msg = new Message();
            msg.what = responseMessageId;
            msg.obj = response;
        }
        return msg;
    }
}

/*
 * Relays a comment request's outcome to MianJinDetailUI's handler. Errors and lack of network post
 * their codes and call onEnd, which sets the inherited completed flag and posts 777777. onFinish
 * then posts 17004 only if completed is still false. onStart calls setCancelled(true), and
 * onFinish and onEnd set it back to false. Success reads the JSON code: 0 posts 100, 100 runs the
 * blacklist toast, and anything else posts 101.
 */
package com.cytavo.official.ui;

import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.MessageDispatcher;
import com.cytavo.official.network.RequestException;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;

class CommentRequestCallback2 extends MessageDispatcher {
    final MianJinDetailUI ui;

    CommentRequestCallback2(MianJinDetailUI ui) {
        this.ui = ui;
    }

    @Override
    public void onError(RequestException e) {
        this.ui.handler.obtainMessage(999999).sendToTarget();
        onEnd();
    }

    @Override
    public void onFinish() {
        // The flag is cleared before the completed check, whichever path ended the request.
        setCancelled(false);
        if (!this.completed) {
            this.ui.handler.sendEmptyMessage(17004);
        }
    }

    @Override
    public void onEnd() {
        setCancelled(false);
        this.completed = true;
        this.ui.handler.sendEmptyMessage(777777);
    }

    @Override
    public void onResponse(String msg) {
    }

    @Override
    public void onSuccess(String msg) {
        try {
            switch (NBSJSONObjectInstrumentation.init(msg).getInt("code")) {
                case 0:
                    this.ui.handler.sendEmptyMessage(100);
                    return;
                case 100:
                    // This case posts no handler message; the runnable closes the loading dialog
                    // and shows the toast itself.
                    this.ui.runOnUiThread(new CommentBlacklistToast(this));
                    return;
                default:
                    this.ui.handler.sendEmptyMessage(101);
                    return;
            }
        } catch (JSONException e) {
            this.ui.handler.sendEmptyMessage(101);
            CrashHandler.saveCrashLog(e);
        }
    }

    @Override
    public void onNoNetwork() {
        this.ui.handler.obtainMessage(888888).sendToTarget();
        onEnd();
    }

    @Override
    public void onStart() {
        setCancelled(true);
        this.ui.handler.sendEmptyMessage(17001);
    }
}

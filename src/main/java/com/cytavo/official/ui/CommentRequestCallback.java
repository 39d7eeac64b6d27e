/*
 * Reports a comment request's result to the detail screen's handler as message codes. onStart
 * sends 17001, and onSuccess maps the JSON code to 100, the blacklist toast or 101. onNoNetwork
 * and onError send their own code and then call onEnd, which sets completed and sends 777777.
 * onFinish sends 17004 only when onEnd has not run.
 */
package com.cytavo.official.ui;

import com.cytavo.official.network.MessageDispatcher;
import com.cytavo.official.network.RequestException;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

class CommentRequestCallback extends MessageDispatcher {
    final NoticMianJinDetailUI ui;

    CommentRequestCallback(NoticMianJinDetailUI ui) {
        this.ui = ui;
    }

    @Override
    public void onSuccess(String response) {
        int CommentResultCode = 0;
        try {
            JSONObject jb = NBSJSONObjectInstrumentation
                    .init(response);
            CommentResultCode = jb.getInt("code");
            if (CommentResultCode == 0) {
                ui.handler.sendEmptyMessage(100);
            } else if (CommentResultCode == 100) {// 该用户禁止评论
                ui.runOnUiThread(new CommentBlacklistRunnable(this));

            } else {// 操作失败
                ui.handler.sendEmptyMessage(101);
            }

        } catch (JSONException e) {
            // Unparsable JSON or a missing code field is reported as 101, like any nonzero code
            // other than 100.
            ui.handler.sendEmptyMessage(101);
        }
    }

    @Override
    public void onStart() {
        setCancelled(true);
        ui.handler.sendEmptyMessage(17001);
    }

    @Override
    public void onFinish() {
        setCancelled(false);
        if (!completed) {
            ui.handler.sendEmptyMessage(17004);
        }
    }

    @Override
    public void onNoNetwork() {
        ui.handler.obtainMessage(888888).sendToTarget();
        onEnd();
    }

    @Override
    public void onError(RequestException e) {
        ui.handler.obtainMessage(999999).sendToTarget();
        onEnd();
    }

    @Override
    public void onEnd() {
        setCancelled(false);
        completed = true;
        ui.handler.sendEmptyMessage(777777);
    }

    @Override
    public void onResponse(String response) {
    }

}

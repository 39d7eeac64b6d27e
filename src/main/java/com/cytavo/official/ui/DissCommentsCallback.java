/*
 * Reports a comment request's progress to DissListCommentsUI through numbered handler messages.
 * onStart marks the dispatcher cancelled and posts 17001, and onSuccess reads the JSON code field.
 * onNoNetwork and onError post 888888 or 999999 and then call onEnd. onEnd sets completed, so the
 * later onFinish does not post 17004.
 */
package com.cytavo.official.ui;

import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.MessageDispatcher;
import com.cytavo.official.network.RequestException;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

class DissCommentsCallback extends MessageDispatcher {

    final DissListCommentsUI ui;

    DissCommentsCallback(DissListCommentsUI ui) {
        this.ui = ui;
    }

    @Override
    public void onStart() {
        setCancelled(true);
        ui.handler.sendEmptyMessage(17001);
    }

    @Override
    public void onSuccess(String str) {
        try {
            JSONObject json = NBSJSONObjectInstrumentation.init(str);
            // Code 0 posts 100. Code 100 shows the blacklist toast through runOnUiThread rather
            // than a message, and every other code posts 101.
            int code = json.getInt("code");
            if (code == 0) {
                ui.handler.sendEmptyMessage(100);
            } else if (code == 100) {
                // 用户已被加入黑名单
                ui.runOnUiThread(new DissCommentsBlacklistToast(this));
            } else {
                ui.handler.sendEmptyMessage(101);
            }

        } catch (JSONException e) {
            // A parse failure, including a missing code field, is reported to the page as 101 and
            // also written to the crash log.
            ui.handler.sendEmptyMessage(101);
            CrashHandler.saveCrashLog(e);
        }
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
    public void onResponse(String str) {

    }

}

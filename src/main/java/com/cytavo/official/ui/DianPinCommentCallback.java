/*
 * Reports a comment request's progress to DianPinDetailUI by posting numbered messages to its
 * handler. onStart marks the dispatcher cancelled and posts 17001, and onSuccess reads the JSON
 * code field. onNoNetwork and onError post their own codes and then run onEnd. onEnd sets
 * completed, so the later onFinish skips posting 17004.
 */
package com.cytavo.official.ui;

import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.MessageDispatcher;
import com.cytavo.official.network.RequestException;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

class DianPinCommentCallback extends MessageDispatcher {

    final DianPinDetailUI ui;

    DianPinCommentCallback(DianPinDetailUI ui) {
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
            // Code 0 posts 100. Code 100 runs the blacklist toast on the UI thread instead of
            // posting a message, and any other code posts 101.
            int code = json.getInt("code");
            if (code == 0) {
                ui.handler.sendEmptyMessage(100);
            } else if (code == 100) {
                // 用户已被加入黑名单
                ui.runOnUiThread(new DianPinBlacklistToast2(this));
            } else {
                ui.handler.sendEmptyMessage(101);
            }

        } catch (JSONException e) {
            // A reply that cannot be parsed, or that has no code field, is treated like a failure
            // code, so the page still receives 101.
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

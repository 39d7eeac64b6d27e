/*
 * Applies a praise request's outcome to the detail screen, where pare.type is the requested
 * praised state. Code 0 copies it into ui.praised and sends 9. Code 100, any other code or bad
 * JSON set ui.praised to the opposite and send 10, with the praise_in_blacklist text attached for
 * 100. Network failures send 888888 or 999999 then 777777, and onFinish sends 666666 only if
 * neither ran.
 */
package com.cytavo.official.ui;

import android.os.Message;

import com.cytavo.lbs.R;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

class PraiseRequestCallback implements ResultCallback {
    final NoticMianJinDetailUI ui;

    final NoticMianJinDetailUI.MyRequetPare pare;

    /**
     * Set by markComplete so that onFinish can tell a failure ending from a normal one.
     */
    private boolean            finished;

    PraiseRequestCallback(NoticMianJinDetailUI ui, NoticMianJinDetailUI.MyRequetPare pare) {
        this.ui = ui;
        this.pare = pare;
        finished = false;
    }

    @Override
    public void onFinish() {
        if (!finished) {
            ui.handler.sendEmptyMessage(666666);
        }
    }

    @Override
    public void onNoNetwork() {
        ui.handler.obtainMessage(888888).sendToTarget();
        markComplete();
    }

    @Override
    public void onError(RequestException e) {
        ui.handler.obtainMessage(999999).sendToTarget();
        markComplete();
    }

    private void markComplete() {
        finished = true;
        ui.handler.sendEmptyMessage(777777);
    }

    @Override
    public void onStart() {
        ui.handler.sendEmptyMessage(17001);
    }

    @Override
    public void onSuccess(String message) {
        AppLogger.logVerbose("json", "json=" + message);
        int praiseResultCode = 0;
        // Malformed JSON is handled like a failed operation and sends 10.
        try {
            JSONObject jb = NBSJSONObjectInstrumentation
                    .init(message);
            praiseResultCode = jb.getInt("code");
            if (praiseResultCode == 0) {
                ui.praised = pare.type; // 赞
                ui.handler.sendEmptyMessage(9);
            } else if (praiseResultCode == 100) {// 该用户禁止赞
                ui.praised = (pare.type) ? false : true;
                // Only this case attaches the message text as obj for the handler; the other
                // failures send 10 with no obj.
                Message msg = Message.obtain();
                msg.what = 10;
                msg.obj = ui.context.getResources()
                        .getString(R.string.praise_in_blacklist);
                ui.handler.sendMessage(msg);
            } else {// 操作失败
                ui.praised = (pare.type) ? false : true;
                ui.handler.sendEmptyMessage(10);
            }

        } catch (JSONException e) {
            ui.praised = (pare.type) ? false : true;
            ui.handler.sendEmptyMessage(10);
        }
    }
}

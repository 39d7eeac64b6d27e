/*
 * Applies the result of a praise request to DianPinDetailUI. onSuccess sets ui.isPraised from
 * pare.type and the reply code, then posts 9 or 10. onNoNetwork and onError post their codes and
 * go through markDone, whose done flag stops onFinish from also posting 666666.
 */
package com.cytavo.official.ui;

import android.os.Message;

import com.cytavo.lbs.R;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;
import org.json.JSONObject;

class DianPinPraiseCallback implements ResultCallback {

    final DianPinDetailUI ui;
    final DianPinDetailUI.RequetPare pare;
    /**
     * Set only by markDone and read only in onFinish.
     */
    private boolean done;

    DianPinPraiseCallback(DianPinDetailUI ui, DianPinDetailUI.RequetPare pare) {
        this.ui = ui;
        this.pare = pare;
        done = false;
    }

    @Override
    public void onStart() {
        ui.handler.sendEmptyMessage(17001);
    }

    @Override
    public void onSuccess(String message) {
        AppLogger.logVerbose("json", "json=" + message);
        try {
            JSONObject result = NBSJSONObjectInstrumentation.init(message);
            int code = result.getInt("code");
            // Code 0 makes isPraised equal pare.type. Every other code sets it to the opposite of
            // pare.type.
            if (code == 0) {
                if (pare.type) {
                    ui.isPraised = true;
                } else {
                    ui.isPraised = false;
                }
                ui.handler.sendEmptyMessage(9);
            } else if (code == 100) {
                if (pare.type) {
                    ui.isPraised = false;
                } else {
                    ui.isPraised = true;
                }

                // For code 100, msg.obj carries the praise-blacklist text. Other nonzero codes
                // post 10 with no obj.
                Message msg = Message.obtain();
                msg.what = 10;
                msg.obj = ui.context.getResources().getString(
                        R.string.praise_in_blacklist);
                ui.handler.sendMessage(msg);
            } else {
                if (pare.type) {
                    ui.isPraised = false;
                } else {
                    ui.isPraised = true;
                }
                ui.handler.sendEmptyMessage(10);
            }
        } catch (JSONException e) {
            // If the reply is not valid JSON or lacks code, the callback only logs the crash.
            // isPraised stays as it was and no result message is posted.
            CrashHandler.saveCrashLog(e);
        }

    }

    @Override
    public void onFinish() {
        if (!done) {
            ui.handler.sendEmptyMessage(666666);
        }
    }

    @Override
    public void onNoNetwork() {
        ui.handler.obtainMessage(888888).sendToTarget();
        markDone();
    }

    @Override
    public void onError(RequestException e) {
        ui.handler.obtainMessage(999999).sendToTarget();
        markDone();
    }
    
    private void markDone() {
        done = true;
        ui.handler.sendEmptyMessage(777777);
    }
}

/*
 * Sends the outcome of a praise or un-praise request to MianJinDetailUI. pare.type is the
 * requested state. Code 0 stores it in ui.praised and posts 9. Code 100, or any other code, stores
 * the opposite state and posts 10, with the blacklist text in the 100 case. Errors and no network
 * post their codes and call markFinished. onFinish posts 666666 only while finished is false.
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

class PraiseRequestCallback3 implements ResultCallback {
    final MianJinDetailUI ui;
    final MianJinDetailUI.MyRequetPare pare;
    /**
     * Set once the request has failed or succeeded. After that, onFinish sends nothing.
     */
    private boolean finished;

    PraiseRequestCallback3(MianJinDetailUI ui, MianJinDetailUI.MyRequetPare pare) {
        this.ui = ui;
        this.pare = pare;
        this.finished = false;
    }

    @Override
    public void onError(RequestException e) {
        this.ui.handler.obtainMessage(999999).sendToTarget();
        markFinished();
    }

    @Override
    public void onSuccess(String msg) {
        AppLogger.logVerbose("json", "json=" + msg);
        try {
            // A body that is not JSON, or one with no code field, is only saved to the crash log:
            // no message is sent, and praised is left unchanged.
            switch (NBSJSONObjectInstrumentation.init(msg).getInt("code")) {
                case 0:
                    this.ui.praised = this.pare.type;
                    this.ui.handler.sendEmptyMessage(9);
                    return;
                case 100:
                    // The user is blacklisted: the praise state is reverted.
                    boolean praisedState;
                    // For example, a request with type true that returns 100 leaves praised false.
                    if (this.pare.type) {
                        praisedState = false;
                    } else {
                        praisedState = true;
                    }
                    this.ui.praised = praisedState;
                    // Unlike the other outcomes, this message carries text in obj, so the handler
                    // for 10 receives the blacklist string.
                    Message msgDoc = Message.obtain();
                    msgDoc.what = 10;
                    msgDoc.obj = this.ui.context.getResources().getString(R.string.praise_in_blacklist);
                    this.ui.handler.sendMessage(msgDoc);
                    return;
                default:
                    boolean revertedState;
                    // The same reversal applies without text: type false with code 5 leaves
                    // praised true.
                    if (this.pare.type) {
                        revertedState = false;
                    } else {
                        revertedState = true;
                    }
                    this.ui.praised = revertedState;
                    this.ui.handler.sendEmptyMessage(10);
                    return;
            }
        } catch (JSONException e) {
            CrashHandler.saveCrashLog(e);
        }
    }

    @Override
    public void onStart() {
        // Unlike the comment callback, starting sets no cancel flag.
        this.ui.handler.sendEmptyMessage(17001);
    }

    @Override
    public void onNoNetwork() {
        this.ui.handler.obtainMessage(888888).sendToTarget();
        markFinished();
    }

    @Override
    public void onFinish() {
        if (!this.finished) {
            this.ui.handler.sendEmptyMessage(666666);
        }
    }

    /**
     * Only the error and no-network paths call this. A response that reaches onSuccess leaves
     * finished false, so onFinish still posts 666666.
     */
    private void markFinished() {
        this.finished = true;
        this.ui.handler.sendEmptyMessage(777777);
    }
}

/*
 * Relays each stage of the evaluation submit request from PersonEvaluateActivity to its handler.
 * It queues 2014 with the submitting text on start and 2015 on finish, and 2013 with an error text
 * when the request fails or no network is available. onSuccess parses the reply and sends 2012
 * when its code is 0. Otherwise it sends 20132 carrying the "msg" entry of the data map, which the
 * handler shows as a tip dialog in invite mode or as a toast.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.InvitepingjiaResponse;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.util.JsonUtil;

class InvitePingjiaCallback implements ResultCallback {
    final PersonEvaluateActivity activity;

    InvitePingjiaCallback(PersonEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        InvitepingjiaResponse response = JsonUtil.parseInvitepingjiaResponse(result);
        // A null parse result sends no message, so the user sees neither the success path nor the
        // server's reason.
        if (response != null) {
            String weiboId = response.data.get("msg");
            String msg = response.result;
            if (response.code == 0) {
                this.activity.handler.obtainMessage(2012).sendToTarget();
            } else {
                // Building this message fails if data is null; the exception is logged through
                // CrashHandler instead of leaving the callback.
                try {
                    this.activity.handler.obtainMessage(20132, response.data.get("msg"))
                            .sendToTarget();
                } catch (Exception e) {
                    CrashHandler.saveCrashLog(e);
                }
            }
        }

    }

    @Override
    public void onStart() {
        this.activity.handler.obtainMessage(2014, this.activity.getString(R.string.dlg_msg_submiting)).sendToTarget();
    }

    @Override
    public void onFinish() {
        this.activity.handler.sendEmptyMessage(2015);
    }

    @Override
    public void onError(RequestException ex) {
        // The error text travels in msg.obj because the handler's 2013 branch shows msg.obj as a
        // toast.
        this.activity.handler.obtainMessage(2013, this.activity.getString(R.string.network_error)).sendToTarget();
    }

    @Override
    public void onNoNetwork() {
        this.activity.handler.obtainMessage(2013, this.activity.getString(R.string.network_null)).sendToTarget();
    }
}

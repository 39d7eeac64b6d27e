/*
 * Maps the server's response code to JobInfoHandler messages; going by what the handler does with
 * them, they report the outcome of collecting a job. Code 0 sends 1005, which marks the job
 * collected and plays the slide animation. Code 100 sends 100, which calls handleCollectResult.
 * Code -100 sends -100, the coll_repeat toast, and any other code sends 1006, the failure toast.
 * No network and request errors both send 1004.
 */
package com.cytavo.official.ui;

import android.os.Message;

import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class JobDetailCallback implements ResultCallback {

    final GoudaJobInfoUI activity;

    JobDetailCallback(GoudaJobInfoUI activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String json) {
        AppLogger.logVerbose("json", "json=" + json);
        ResponseBean response = JsonUtil.parseResponseBean(json);
        // A response that fails to parse sends no message, so the screen stays unchanged.
        if (response != null) {
            if (response.getCode() == 0) {

                Message msg = activity.handler.obtainMessage();
                msg.what = 1005;
                activity.handler.sendMessage(msg);

            } else if (response.getCode() == 100) {

                Message msg = activity.handler.obtainMessage();
                msg.what = 100;
                activity.handler.sendMessage(msg);

            } else if (response.getCode() == -100) {

                Message msg = activity.handler.obtainMessage();
                msg.what = -100;
                activity.handler.sendMessage(msg);
            } else {
                Message msg = activity.handler.obtainMessage();
                msg.what = 1006;
                activity.handler.sendMessage(msg);
            }
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onNoNetwork() {
        activity.handler.obtainMessage(1004).sendToTarget();
    }

    @Override
    public void onError(RequestException e) {
        activity.handler.obtainMessage(1004).sendToTarget();
    }
}

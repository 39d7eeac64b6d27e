/*
 * Same request flow as GoudaJobResultCallback, with different outcome codes. It sends 1001 at
 * start and 1000 at finish. A result of true sends 1012, and anything else sends 1013.
 */
package com.cytavo.official.ui;

import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.TextUtil;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONException;

/**
 *         勾搭职位请求回调函数
 */
class GoudaJobResultCallbackAlt implements ResultCallback {
   final GoudaJobInfoUI activity;
    GoudaJobResultCallbackAlt(GoudaJobInfoUI activity){
       this.activity=activity;
    }

    @Override
    public void onStart() {
        activity.handler.sendEmptyMessage(1001);
    }

    @Override
    public void onSuccess(String json) {
        AppLogger.logVerbose("json", json);
        try {
            // A missing result key throws JSONException. The exception is only written to the
            // crash log, so the activity gets neither 1012 nor 1013.
            String result = NBSJSONObjectInstrumentation.init(json).getString("result");
            // The match is case-sensitive: TRUE sends 1013, and a blank value also sends 1013.
            if (!TextUtil.isBlank(result)) {
                // result为true时发送成功消息，否则发送失败消息
                if (result.equals("true")) {
                    activity. handler.sendEmptyMessage(1012);
                } else {
                    activity. handler.sendEmptyMessage(1013);
                }
            } else {
                activity.handler.sendEmptyMessage(1013);
            }
        } catch (JSONException e) {
            CrashHandler.saveCrashLog(e);
        }
    }

    @Override
    public void onFinish() {
        activity. handler.sendEmptyMessage(1000);
    }

    @Override
    public void onError(RequestException e) {
        onRequestAborted();
    }

    @Override
    public void onNoNetwork() {
        onRequestAborted();
    }

    /**
     * Called for both request errors and no network; with an empty body it posts nothing to the
     * handler.
     */
    private void onRequestAborted() {
    }
}

/*
 * Receives the outcome of a job request and reports it to GoudaJobInfoUI by sending empty messages
 * on activity.handler. It sends 1001 at start and 1000 at finish. A parsed result sends 1010 on
 * success or 1011 otherwise. Errors and lack of network both end in a method with an empty body.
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
class GoudaJobResultCallback implements ResultCallback {
   /**
    * Every outcome is posted to the activity's handler as a message code; this class never touches views
    * itself.
    */
   final  GoudaJobInfoUI activity;
    GoudaJobResultCallback(GoudaJobInfoUI activity){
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
            // getString throws JSONException when the result key is missing. The exception is
            // written to the crash log, and no outcome message is sent.
            String result = NBSJSONObjectInstrumentation.init(json).getString("result");
            // Only the exact text true succeeds. A JSON boolean true also comes back from
            // getString as true, while a value such as TRUE or false sends 1011.
            if (!TextUtil.isBlank(result)) {
                // result为true时发送成功消息，否则发送失败消息
                if (result.equals("true")) {
                    activity.handler.sendEmptyMessage(1010);
                } else {
                    activity.handler.sendEmptyMessage(1011);
                }
            } else {
                activity.handler.sendEmptyMessage(1011);
            }
        } catch (JSONException e) {
            CrashHandler.saveCrashLog(e);
        }
    }

    @Override
    public void onFinish() {
        activity.handler.sendEmptyMessage(1000);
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
     * Shared by onError and onNoNetwork. Its empty body means neither case sends a message from
     * this class.
     */
    private void onRequestAborted() {
    }
}

/*
 * Turns the result of a job network request into messages on LBSFragment's handler. Network
 * errors, no connection and unparseable bodies all send 1004. A response code of 0 sends an empty
 * 1003, and any other code sends 1002 carrying that code.
 */
package com.cytavo.official.fragments;

import android.os.Message;

import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class JobRequestCallback implements ResultCallback {
    final LBSFragment fragment;

    JobRequestCallback(LBSFragment lBSFragment) {
        fragment = lBSFragment;
    }

    @Override
    public void onError(RequestException requestexception) {
        // Sharing 1004 with onNoNetwork and the parse-failure path means the handler cannot tell
        // these three cases apart.
        fragment.handler.obtainMessage(1004).sendToTarget();
    }

    @Override
    public void onNoNetwork() {
        fragment.handler.obtainMessage(1004).sendToTarget();
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String jsonStr) {
        AppLogger.logVerbose("json", (new StringBuilder()).append("json=")
                .append(jsonStr).toString());
        ResponseBean responsebean = JsonUtil.parseResponseBean(jsonStr);
        // When the response cannot be parsed (null bean), 1004 is sent as a failure.
        if (responsebean != null) {
            // Example: code 100 gives what 1002, arg1 100 and obj set to the apply URL. Code 1
            // puts the server message in obj, and any other nonzero code, say 5, leaves obj null.
            if (responsebean.getCode() != 0) {
                Message message = new Message();
                message.what = 1002;
                message.arg1 = responsebean.getCode();
                if (responsebean.getCode() == 100) {
                    message.obj = responsebean.getApplyUrl();
                } else if (responsebean.getCode() == 1) {
                    message.obj = responsebean.getMsg();
                }
                fragment.handler.sendMessage(message);
            } else {
                fragment.handler.sendEmptyMessage(1003);
            }
        } else {
            fragment.handler.obtainMessage(1004).sendToTarget();
        }
    }
}

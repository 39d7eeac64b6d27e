/*
 * Maps the result of a request onto the fragment's handler codes. A parsed ResponseBean code of 0
 * posts 1005. Codes 100 and -100 are forwarded as message codes equal to themselves, and any other
 * code posts 1006. Both no-network and request errors post 1004; start and finish post nothing.
 */
package com.cytavo.official.fragments;

import android.os.Message;

import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class ResponseCallback implements ResultCallback {
    final JobInfoFragment fragment;

    ResponseCallback(JobInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String json) {
        AppLogger.logVerbose("json", "json=" + json);
        ResponseBean baseBean = JsonUtil.parseResponseBean(json);
        // If parsing returns null, no handler message follows for that response.
        if (baseBean != null) {
            int resultCode = baseBean.getCode();
            if (resultCode == 0) {
                //成功
                Message msg = fragment.handler.obtainMessage();
                msg.what = 1005;
                fragment.handler.sendMessage(msg);
            } else if (resultCode == 100) {
                Message msg = fragment.handler.obtainMessage();
                msg.what = 100;
                fragment.handler.sendMessage(msg);
            } else if (resultCode == -100) {
                Message msg = fragment.handler.obtainMessage();
                msg.what = -100;
                fragment.handler.sendMessage(msg);
            } else {
                Message msg = fragment.handler.obtainMessage();
                msg.what = 1006;
                fragment.handler.sendMessage(msg);
            }

        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onNoNetwork() {
        fragment.handler.obtainMessage(1004).sendToTarget();
    }

    @Override
    public void onError(RequestException e) {
        fragment.handler.obtainMessage(1004).sendToTarget();
    }
}

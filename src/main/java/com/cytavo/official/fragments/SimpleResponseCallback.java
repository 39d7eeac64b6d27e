/*
 * Posts 1008 to the fragment's handler when the parsed ResponseBean code is 0 and 1009 for any
 * other code. No-network and request errors both post 1004, and start and finish do nothing.
 */
package com.cytavo.official.fragments;

import android.os.Message;

import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class SimpleResponseCallback implements ResultCallback {
    /**
     * flag is set to false in the constructor and not read by any method here.
     */
    private boolean flag;
    final JobInfoFragment fragment;

    SimpleResponseCallback(JobInfoFragment fragment) {
        this.fragment = fragment;
        flag = false;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String json) {
        ResponseBean baseBean = JsonUtil.parseResponseBean(json);
        // Every nonzero code, including 100 and -100, collapses into 1009 here, whereas
        // ResponseCallback keeps those two apart.
        if (baseBean.getCode() == 0) {
            //成功
            fragment.handler.sendEmptyMessage(1008);
        } else {
            Message msg = fragment.handler.obtainMessage();
            msg.what = 1009;
            fragment.handler.sendMessage(msg);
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

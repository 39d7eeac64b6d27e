/*
 * Feeds the job detail request's lifecycle into the fragment's handler as message codes. It sends
 * 1001 on start and 1000 on finish. After parsing it sends 1007 on success, or -9 when parsing
 * yields null. A missing network and a request error each post their own code (1004 or 1015),
 * followed by 1014.
 */
package com.cytavo.official.fragments;

import android.os.Message;

import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class JobDetailCallback implements ResultCallback {
    final JobInfoFragment fragment;

    JobDetailCallback(JobInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.handler.sendEmptyMessage(1001);
    }

    @Override
    public void onSuccess(String json) {
        // The parsed result replaces positionDetail before the handler is told, so the handler can
        // read the new value. On a failed parse the field is left null.
        fragment.positionDetail = JsonUtil.parsePositionDetail(fragment.context, json.trim());
        if (fragment.positionDetail != null) {
            //解析成功
            fragment.handler.sendEmptyMessage(1007);
        } else {
            Message msg = fragment.handler.obtainMessage();
            msg.what = -9;
            fragment.handler.sendMessage(msg);
        }
    }

    @Override
    public void onFinish() {
        fragment.handler.sendEmptyMessage(1000);
    }

    @Override
    public void onNoNetwork() {
        fragment.handler.obtainMessage(1004).sendToTarget();
        sendRefreshMessage();
    }

    @Override
    public void onError(RequestException e) {
        //请求错误
        fragment.handler.obtainMessage(1015).sendToTarget();
        sendRefreshMessage();
    }

    /**
     * Both failure paths call this after posting their own error code, so the handler receives
     * 1014 second.
     */
    private void sendRefreshMessage() {
        fragment.handler.sendEmptyMessage(1014);
    }
}

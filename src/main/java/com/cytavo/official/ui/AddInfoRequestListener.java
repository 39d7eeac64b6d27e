/*
 * Relays each stage of an add-info submission request to AddInfoActivity's handler as numbered
 * messages. onStart posts a submitting message, the failure callbacks post error text under code
 * 4003, and onFinish posts code 4004. On success it parses the JSON response and picks one of two
 * codes, depending on whether the activity skips the info check or reports the info as complete.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class AddInfoRequestListener implements ResultCallback {
    final AddInfoActivity activity;
    AddInfoRequestListener(AddInfoActivity activity){
        this.activity=activity;
    }

    @Override
    public void onSuccess(String json) {
        ResponseBean responseBean = JsonUtil.parseResponseBean(json);
        // A null parse result sends no message from this method.
        if (responseBean != null) {
            if (responseBean.getCode() == 0) {// 发布成功
                // 用户个人信息完整
                if (activity.skipInfoCheck || activity.isInfoComplete()) {
                    activity.handler.sendEmptyMessage(29697);
                } else {// 用户个人信息不完整
                    activity.handler.obtainMessage(29698).sendToTarget();
                }
            } else {// 保存失败
                try {
                    // The server's own message text travels as the message object under 4003, the
                    // same code that network failures use.
                    activity.handler.obtainMessage(4003, responseBean.getMsg()).sendToTarget();
                } catch (Exception e) {
                    CrashHandler.saveCrashLog(e);
                }
            }
        }
    }

    @Override
    public void onStart() {
        activity.handler.obtainMessage(4001, activity.getString(R.string.dlg_msg_submiting))
                .sendToTarget();
    }

    @Override
    public void onFinish() {
        activity.handler.sendEmptyMessage(4004);
    }

    @Override
    public void onError(RequestException e) {
        activity.handler.obtainMessage(4003, activity.getString(R.string.network_error))
                .sendToTarget();
    }

    @Override
    public void onNoNetwork() {
        activity.handler.obtainMessage(4003, activity.getString(R.string.network_null))
                .sendToTarget();
    }

}

/*
 * Relays each stage of a user lookup request to PushNotificationUI's handler. Start posts 2004
 * with loading text and finish posts 2007. Error and no-network post 2008 with the matching text.
 * On success the reply's code is read, and code 0 also parses the full reply into pushResponse
 * before posting 2009 with the server message.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class PushUserCallback implements ResultCallback {

    /**
     * The screen whose handler receives every message and whose pushResponse is filled on success.
     */
    final PushNotificationUI pushUi;
    
    PushUserCallback(PushNotificationUI target) {
        this.pushUi = target;
    }
    
    @Override
    public void onStart() {
        pushUi.handler.obtainMessage(2004, pushUi.getString(R.string.dlg_msg_loading))
                .sendToTarget();
    }

    @Override
    public void onFinish() {
        AppLogger.logError(PushNotificationUI.TAG, "findUserById cancelProgress!!!");
        pushUi.handler.sendEmptyMessage(2007);
    }

    @Override
    public void onError(RequestException e) {
        pushUi.handler.obtainMessage(2008, pushUi.getString(R.string.network_error))
                .sendToTarget();
    }

    @Override
    public void onNoNetwork() {
        pushUi.handler.obtainMessage(2008, pushUi.getString(R.string.network_null))
                .sendToTarget();
    }

    @Override
    public void onSuccess(String json) {
        AppLogger.logError(PushNotificationUI.TAG, "findUserById interpret!!! json : " + json);
        ResponseBean bean = JsonUtil.parseResponseBean(json);
        // Any non-zero code takes the else branch, whether 1 or -1.
        int retCode = bean.getCode();
        String retMsg = bean.getMessage();
        if (retCode == 0) {
            // pushResponse is assigned before the message is posted, so the handler reading it on
            // 2009 sees the new value.
            pushUi.pushResponse = JsonUtil.parsePushResponse(json);
            pushUi.handler.obtainMessage(2009, retMsg).sendToTarget();
        } else {
            // A non-zero code sends 2008 without text, unlike onError and onNoNetwork.
            pushUi.handler.sendEmptyMessage(2008);
        }
    }
}

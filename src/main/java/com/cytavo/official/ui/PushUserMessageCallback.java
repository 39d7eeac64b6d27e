/*
 * Follows the same message flow as PushUserCallback on PushNotificationUI's handler. Code 0 stores
 * nothing on the screen and posts 2010 with the server message, not 2009. Start, finish, error and
 * no-network post the same 2004, 2007 and 2008 messages with the same texts.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class PushUserMessageCallback implements ResultCallback {

    /**
     * The screen whose handler receives all messages; nothing else on it is written.
     */
    final PushNotificationUI pushUi;
    
    PushUserMessageCallback(PushNotificationUI target) {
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
        int retCode = bean.getCode();
        String retMsg = bean.getMessage();
        if (retCode == 0) {
            // Only retMsg is passed on; the rest of the reply is not parsed here.
            pushUi.handler.obtainMessage(2010, retMsg).sendToTarget();
        } else {
            // A non-zero code posts 2008 with a null obj, while onError and onNoNetwork attach a
            // string, so the handler must accept both.
            pushUi.handler.sendEmptyMessage(2008);
        }
    }
}

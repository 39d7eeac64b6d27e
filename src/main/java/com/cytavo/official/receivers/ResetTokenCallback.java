/*
 * Result callback for the client-id reset request. A non-zero result code triggers a retry through
 * the receiver's handler. Success, a null parse result, errors and a missing network all end the
 * attempt with no retry.
 */
package com.cytavo.official.receivers;

import android.os.Message;

import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class ResetTokenCallback implements ResultCallback {
    final GE_PushReceiver receiver;

    ResetTokenCallback(GE_PushReceiver gepushreceiver) {
        receiver = gepushreceiver;
    }

    @Override
    public void onNoNetwork() {
    }


    @Override
    public void onError(RequestException requestexception) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(String s) {
        ResponseBean responsebean = JsonUtil.parseUser(s);
        Message message = new Message();
        if (responsebean == null) {
            return;
        }
        // Code 0 counts as success here. Any other code is logged together with the raw body.
        if (responsebean.getCode() == 0) {
            AppLogger.logDebug("resetAndroidToken success!");
            return;
        } else {
            AppLogger.logDebug((new StringBuilder()).append(
                    "setAndroidToken result:").append(s).toString());
            // 失败最多重试3次
            if (((receiver.retryCount)++) < 3) {
                // 0 is the only value ResetTokenHandler acts on. obj carries the body, but the
                // handler does not read it.
                message.what = 0;
                message.obj = s;
                receiver.handler.sendMessage(message);
                return;
            } else {
                return;
            }
        }
    }

    @Override
    public void onStart() {
    }
}

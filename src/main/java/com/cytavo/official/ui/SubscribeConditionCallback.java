/*
 * Forwards the result of submitting subscription conditions to SubscribeConditionHandler as
 * message codes. A code 0 reply sends 16005 and posts a ConditionChangedEvent, code 4 sends 16008
 * with the server's error text, and any other code sends 999999. A request error sends 16006 and
 * no network sends 888888.
 */
package com.cytavo.official.ui;

import android.os.Message;

import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.eventbus.ConditionChangedEvent;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

import de.greenrobot.event.EventBus;

/**
 * 提交订阅条件回调函数。
 */
class SubscribeConditionCallback implements ResultCallback {
    private final SubscribeConditionActivity activity;

    SubscribeConditionCallback(SubscribeConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Start and finish also go through the handler, so this callback never touches the loading
        // dialog directly.
        activity.handler.sendEmptyMessage(16007);
    }

    @Override
    public void onFinish() {
        activity.handler.sendEmptyMessage(16003);
    }

    @Override
    public void onNoNetwork() {
        activity.handler.obtainMessage(888888).sendToTarget();
    }

    @Override
    public void onError(RequestException exception) {
        activity.handler.obtainMessage(16006).sendToTarget();
    }

    @Override
    public void onSuccess(String response) {
        AppLogger.logVerbose("json", "json=" + response);
        ResponseBean bean = JsonUtil.parseResponseBean(response);
        // bean is read at once, so the code assumes parseResponseBean returned a bean for this
        // reply.
        int code = bean.getCode();
        if (code == 0) {
            activity.handler.sendEmptyMessage(16005);

            // 更新未订阅提示
            ConditionChangedEvent event = new ConditionChangedEvent();
            EventBus.getDefault().post(event);
        } else if (code == 4) {
            Message msg2 = activity.handler.obtainMessage();
            msg2.what = 16008;
            // msg.obj carries the server text, and the handler casts it back to String for its
            // toast.
            msg2.obj = bean.getErrMsg();
            activity.handler.sendMessage(msg2);
        } else {
            Message msg3 = activity.handler.obtainMessage();
            msg3.what = 999999;
            activity.handler.sendMessage(msg3);
        }
    }
}

/*
 * Handles the reply to the request that sends a verification code for a phone change. onStart
 * posts 2004 and onFinish posts 2005. Code 0 starts the activity's countDownTimer, while codes 1
 * to 3 and network failures post 2006 with an error string.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class ChangePhoneSendListener implements ResultCallback {
    final ChangePhoneActivity activity;

    ChangePhoneSendListener(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        this.activity.handler.sendEmptyMessage(2004);
    }

    @Override
    public void onSuccess(String json) {
        ResponseBean responseBean = JsonUtil.parseResponseBean(json);
        if (responseBean != null) {
            // Code 0 starts the countdown and then falls through the later checks, which all fail,
            // so no message is posted.
            if (responseBean.getCode() == 0)
                this.activity.countDownTimer.start();
        } else {
            // An unparseable reply returns with no message.
            return;
        }
        // Codes 1, 2 and 3 map to phoneexist, reg_tomany_tiem and re_send_code_faile. Other
        // nonzero codes post nothing.
        if (responseBean.getCode() == 1) {
            this.activity.handler.obtainMessage(2006, this.activity.getString(R.string.phoneexist)).sendToTarget();
            return;
        }

        if (responseBean.getCode() == 2) {
            this.activity.handler.obtainMessage(2006, this.activity.getString(R.string.reg_tomany_tiem)).sendToTarget();
            return;
        }

        if (responseBean.getCode() == 3) {
            this.activity.handler.obtainMessage(2006, this.activity.getString(R.string.re_send_code_faile)).sendToTarget();
            return;
        }
    }

    @Override
    public void onFinish() {
        this.activity.handler.sendEmptyMessage(2005);
    }

    @Override
    public void onError(RequestException exception) {
        // onError and onNoNetwork post the same network_error text under 2006.
        this.activity.handler.obtainMessage(2006, this.activity.getString(R.string.network_error)).sendToTarget();
    }

    @Override
    public void onNoNetwork() {
        this.activity.handler.obtainMessage(2006, this.activity.getString(R.string.network_error)).sendToTarget();
    }
}

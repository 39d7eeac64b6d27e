/*
 * Turns a registration request's progress into RegistActivity handler messages. Start posts 3001,
 * finish posts 3004, and errors post 3003 with a text. On success the reply's code picks the
 * message: 0 posts 3035, 1 posts 3034 with the unavailable-mobile text, and 2 and 3 post 3003 with
 * fixed texts.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class RegistCodeCallback implements ResultCallback {

    final RegistActivity registUi;

    RegistCodeCallback(RegistActivity target) {
        registUi = target;
    }

    @Override
    public void onStart() {
        registUi.handler.sendEmptyMessage(3001);
    }

    @Override
    public void onFinish() {
        registUi.handler.sendEmptyMessage(3004);
    }

    @Override
    public void onError(RequestException e) {
        registUi.handler.obtainMessage(3003, registUi.getString(R.string.network_error))
                .sendToTarget();
    }

    @Override
    public void onNoNetwork() {
        registUi.handler.obtainMessage(3003, registUi.getString(R.string.network_null))
                .sendToTarget();
    }

    @Override
    public void onSuccess(String json) {
        // The reply is parsed again for each comparison; a code outside 0 to 3 matches no branch,
        // so nothing is posted.
        if (JsonUtil.parseUser(json).getCode() == 0) {
            registUi.handler.sendEmptyMessage(3035);
        } else if (JsonUtil.parseUser(json).getCode() == 1) {
            registUi.handler.obtainMessage(3034,
                    registUi.getString(R.string.reg_mobile_unavailable)).sendToTarget();
        } else if (JsonUtil.parseUser(json).getCode() == 2) {
            // These two texts are literals in the code rather than string resources, and they
            // reach the same 3003 toast path as the network errors.
            registUi.handler.obtainMessage(3003, "邮箱格式有误，请重新输入")
                    .sendToTarget();
        } else if (JsonUtil.parseUser(json).getCode() == 3) {
            registUi.handler.obtainMessage(3003, "手机号有误，请重新输入")
                    .sendToTarget();
        }
    }
}

/*
 * Turns the lifecycle of a login request into messages on the AccountBindUI handler, so the screen
 * reacts on the handler's thread. onStart posts 7001 with the logining text. onSuccess parses the
 * reply into a User and, on code 0, saves the user and the third-party token from ui.bindBean
 * before posting 2535 with that user. Failed results and errors post 3319 with an error text, and
 * each callback except onStart ends by posting empty message 7004.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.User;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class AccountBindLoginCallback2 implements ResultCallback {
    final AccountBindUI ui;
    
    AccountBindLoginCallback2(AccountBindUI ui) {
        this.ui = ui;
    }

    @Override
    public void onStart() {
        ui.handler.obtainMessage(7001,
                ui.getString(R.string.dlg_msg_logining)).sendToTarget();
    }

    @Override
    public void onSuccess(String result) {
        User user = JsonUtil.parseUser(result);
        // Only code 0 saves anything. Code 1 picks the same-account error text, and a null parse
        // or any other code falls to the system error text.
        if (user != null && user.getCode() == 0) {// 登录成功
            user.setCytavoUser(true);
            ui.saveUser(user);
            // Reads five fields of ui.bindBean, so bindBean must be set before this request
            // succeeds.
            ui.saveThirdPartyToken(ui.bindBean.getToken(), ui.bindBean.getTokenId(), ui.bindBean.getType(),
                    ui.bindBean.getUnionId(), ui.bindBean.getRefreshToken());
            ui.handler.obtainMessage(2535, user)
                    .sendToTarget();
            ui.preferences.setLastOpenPlatform(-1);
        } else if (user != null && user.getCode() == 1) {
            ui.handler.obtainMessage(3319,
                    ui.context.getResources().getString(
                            R.string.bind_account_same_error))
                    .sendToTarget();
        } else {
            ui.handler.obtainMessage(3319,
                    ui.context.getResources().getString(R.string.system_error))
                    .sendToTarget();
        }
        ui.handler.sendEmptyMessage(7004);
    }

    @Override
    public void onFinish() {
        AppLogger.logError("AccountBindUI", "doLogin cancelProgress!!!");
        ui.handler.sendEmptyMessage(7004);

    }

    @Override
    public void onError(RequestException e) {
        ui.handler.obtainMessage(3319,
                ui.getString(R.string.network_error)).sendToTarget();
        ui.handler.sendEmptyMessage(7004);
    }

    @Override
    public void onNoNetwork() {
        ui.handler.obtainMessage(3319,
                ui.getString(R.string.network_error)).sendToTarget();
        ui.handler.sendEmptyMessage(7004);
    }

}

/*
 * Turns the results of a request into messages on the activity's handler, so screen updates happen
 * on the handler's thread. Errors and no-network both post 4003 with the network-error text, and
 * onFinish posts 4004. onSuccess parses the reply as a User and, for code 0, writes the id into
 * the activity and the user table before posting 25610.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.User;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

/**
 * 添加信息callback
 */
class AddInfoCallback2 implements ResultCallback {

    /**
     * The activity whose handler, fields and database manager all of these callbacks write to.
     */
    final AddInfoActivity activity;

    AddInfoCallback2(AddInfoActivity target) {
        activity = target;
    }

    @Override
    public void onStart() {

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
        activity.handler.obtainMessage(4003, activity.getString(R.string.network_error))
                .sendToTarget();
    }

    /**
     * Code 0 stores the user and forwards it with 25610. Code 1 sends nothing. Any other result
     * sends the parsed message (none when nothing parses) with 4545.
     */
    @Override
    public void onSuccess(String json) {
        User user = JsonUtil.parseUser(json);
        if (user != null && user.getCode() == 0) {
            activity.registUser.setId(user.getId());
            activity.userId = user.getId();
            // The displayed identity joins corp name and position with a hyphen, e.g. "A" and "B"
            // give "A-B"; a null part appears as the text null through string concatenation.
            user.setShenFen(user.getCorpName() + "-" + user.getPosition());
            // Clear runs before insert, so the user just parsed is written after the table is
            // emptied and is not removed by it.
            activity.dbManager.getUserTable().clearUsers();
            activity.dbManager.getUserTable().insertUser(user);
            activity.handler.obtainMessage(25610, user).sendToTarget();
        } else if (user != null && user.getCode() == 1) {

        } else {
            activity.handler.obtainMessage(4545, user != null ? user.getMsg() : null)
                    .sendToTarget();
        }
    }
}

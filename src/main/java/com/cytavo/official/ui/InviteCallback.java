/*
 * Reports the add-friend request to OtherPeopleActivity's handler. The start sends 2004 with the
 * loading text. The server's result code then picks one follow-up message, and a network failure
 * sends 2013 with a network text.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

/**
 * Add-friend (invite) callback.
 */
class InviteCallback implements ResultCallback {
    final OtherPeopleActivity activity;

    InviteCallback(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.handler.obtainMessage(2004, activity.getString(R.string.dlg_msg_loading)).sendToTarget();
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(String result) {
        // Maps codes to messages: 0 sends 2012 with no text. Under 2013, -10 means the friend
        // limit is reached, -20 means the sent-invitation limit is reached, -30 means the other
        // user's permission settings block the request, -1 is a generic failure, and -40 means the
        // other user requires a note of 4 to 50 characters. Code 10 sends 2016 saying the two are
        // already friends. Any other code sends no message.
        switch (JsonUtil.parseHttpResult(activity.mContext, result).code) {
            case 0:
                activity.handler.obtainMessage(2012).sendToTarget();
                break;
            case -10:
                activity.handler.obtainMessage(2013, "添加失败，好友总数达到上限").sendToTarget();
                break;
            case -20:
                activity.handler.obtainMessage(2013, "提示你发出的邀请已达上限，请耐心等待").sendToTarget();
                break;
            case -30:
                activity.handler.obtainMessage(2013, "由于对方权限设置，暂无法添加").sendToTarget();
                break;
            case -1:
                activity.handler.obtainMessage(2013, "添加失败").sendToTarget();
                break;
            case -40:
                activity.handler.obtainMessage(2013, "对方设置了附言后，附言为必填项，且字数为4-50").sendToTarget();
                break;
            case 10:
                activity.handler.obtainMessage(2016, "已结为好友").sendToTarget();
        }
    }

    @Override
    public void onError(RequestException e) {
        // A request error and a missing network both use 2013, the same code as the server-side
        // refusals.
        activity.handler.obtainMessage(2013, activity.getString(R.string.network_error)).sendToTarget();
    }

    @Override
    public void onNoNetwork() {

        activity.handler.obtainMessage(2013, activity.getString(R.string.network_null)).sendToTarget();
    }
}

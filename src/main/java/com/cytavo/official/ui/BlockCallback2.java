/*
 * Turns each stage of the block or unblock HTTP request into a message on OtherPeopleActivity's
 * handler. The start sends 2004 with the loading text, success sends 2014 with a success text, and
 * any failure sends 2015 with an error text. The unblock flag, given at construction, only picks
 * which success text is sent.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

/**
 * HTTP callback for block / un-block.
 */
class BlockCallback2 implements ResultCallback {
    final OtherPeopleActivity activity;
    final boolean unblock;

    BlockCallback2(OtherPeopleActivity activity, boolean unblock) {
        this.activity = activity;
        this.unblock = unblock;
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
        // Only a code of 0 counts as success. On failure the response is parsed a second time to
        // read its message.
        if (JsonUtil.parseUser(result).getCode() == 0) {
            // 屏蔽请求返回成功，没有出错
            if (unblock) {
                // Sends the unblocked-successfully text; the block branch sends the
                // blocked-successfully text under the same code, 2014.
                activity.handler.obtainMessage(2014, "取消屏蔽成功").sendToTarget();
            } else {
                activity.handler.obtainMessage(2014, "屏蔽成功").sendToTarget();
            }
        } else {
            // Any non-zero code sends the server's own msg under 2015.
            activity.handler.obtainMessage(2015, JsonUtil.parseUser(result).getMsg()).sendToTarget();
        }
    }

    @Override
    public void onError(RequestException e) {
        // A request error and a missing network both end on 2015, each with its own string
        // resource.
        activity.handler.obtainMessage(2015, activity.getString(R.string.network_error)).sendToTarget();
    }

    @Override
    public void onNoNetwork() {
        activity.handler.obtainMessage(2015, activity.getString(R.string.network_null)).sendToTarget();
    }
}

/*
 * Reports the progress of an identity request to the profile screen's handler by message code.
 * Start posts 4001 to show a loading dialog, finish posts 4004 to close it, and network failures
 * post 4003 with a toast text. A reply that parses to a non-null identity list is stored on the
 * activity and posts 4002, which saves the user and closes the screen.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.log.CrashHandler;

class ProfileIdentityCallback implements ResultCallback {
    final BaseProfileInfoUI activity;

    ProfileIdentityCallback(BaseProfileInfoUI act) {
        activity = act;
    }

    @Override
    public void onSuccess(String json) {
        activity.identityList = JsonUtil.parseUserIdentityInfoList(activity.context, json);
        // Only a null parse result counts as a failure; an empty list still goes to 4002.
        if (activity.identityList != null) {
            activity.handler.obtainMessage(4002).sendToTarget();
        } else {
            try {
                activity.handler
                        .obtainMessage(4003,
                                "获取用户身份失败").sendToTarget();
            } catch (Exception e) {
                CrashHandler.saveCrashLog(e);
            }
        }
    }

    @Override
    public void onStart() {
        activity.handler.obtainMessage(4001,
                activity.getString(R.string.dlg_msg_submiting)).sendToTarget();
    }

    @Override
    public void onFinish() {
        activity.handler.sendEmptyMessage(4004);
    }

    @Override
    public void onError(RequestException e) {
        activity.handler.obtainMessage(4003,
                activity.getString(R.string.network_error)).sendToTarget();
    }

    @Override
    public void onNoNetwork() {
        activity.handler.obtainMessage(4003,
                activity.getString(R.string.network_null)).sendToTarget();
    }

}

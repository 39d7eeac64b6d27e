/*
 * Reports a profile save request to the screen's handler by message code. 4001 shows the
 * submitting dialog on start and 4004 closes it on finish. 4012 saves locally and closes the
 * screen on success, and 4003 toasts an error.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class ProfileSaveCallback implements ResultCallback {
    final BaseProfileInfoUI activity;

    ProfileSaveCallback(BaseProfileInfoUI act) {
        activity = act;
    }

    @Override
    public void onSuccess(String json) {
        // The parsed reply replaces activity.baseInfo before the code is checked, so a failed or
        // unparsable reply leaves baseInfo holding that result or null.
        activity.baseInfo = JsonUtil.parseUserBaseInfo(json);
        // Only code 0 leads to 4012 (save and finish). Any other code posts an error message.
        if (activity.baseInfo != null && activity.baseInfo.code == 0) {
            activity.handler.obtainMessage(4012).sendToTarget();
        } else {
            // A non-zero code is shown with the generic network error text.
            activity.handler.obtainMessage(4003,
                    activity.getString(R.string.network_error)).sendToTarget();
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
        activity.handler
                .obtainMessage(4003,
                        activity.getString(R.string.network_error)).sendToTarget();
    }

    @Override
    public void onNoNetwork() {
        activity.handler.obtainMessage(4003,
                activity.getString(R.string.network_null)).sendToTarget();
    }

}

/*
 * Carries the results of the profile-detail request to ProfilesActivity's handler. onStart posts a
 * loading message under 2004. On success, the parsed profile is stored on the activity and posted
 * under 2010, while a server error or a network failure posts error text under 2011. onFinish does
 * nothing.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class ProfileInfoRequestListener implements ResultCallback {
    final ProfilesActivity activity;

    ProfileInfoRequestListener(ProfilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.handler.obtainMessage(2004, activity.getString(R.string
                .dlg_msg_loading)).sendToTarget();
    }

    @Override
    public void onSuccess(String json) {
        // The profile is replaced before the code check, so it is overwritten even when the server
        // reports an error.
        activity.profile = JsonUtil.parseProfileDetail(activity.mContext, json);
        if (activity.profile.getCode() == 0) {
            activity.handler.obtainMessage(2010, activity.profile).sendToTarget();
        } else {
            // On a non-zero code, the same JSON is parsed again as a user to read its message
            // text.
            activity.handler.obtainMessage(2011, JsonUtil.parseUser(json).getMsg()).sendToTarget();
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError(RequestException e) {
        activity.handler.obtainMessage(2011, activity.getString(R.string.network_error))
                .sendToTarget();
    }

    @Override
    public void onNoNetwork() {
        activity.handler.obtainMessage(2011, activity.getString(R.string.network_null))
                .sendToTarget();
    }
}

/*
 * Loads a user's profile detail for OtherPeopleActivity. The start posts 2004 with the loading
 * text. The reply is parsed into the activity's profileBean; on success it is copied to
 * profileInfo, inBlack is updated and 2010 is posted with the bean, while failures post 2011 with
 * a text. Other handlers on the page read profileBean and inBlack, so their behavior depends on
 * this callback having run.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

/**
 * Callback for the profile-info request.
 */
class ProfileLoadCallback implements ResultCallback {
    final OtherPeopleActivity activity;

    ProfileLoadCallback(OtherPeopleActivity activity) {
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
        // profileBean is replaced before the code is checked, so a failed reply still overwrites
        // it; only profileInfo keeps the last successful result.
        activity.profileBean = JsonUtil.parseProfileDetail(activity.mContext, result);
        if (activity.profileBean.getCode() == 0) {
            activity.profileInfo = activity.profileBean;
            // isInBlack 1 and 3 mark the user blocked, and 0 and 2 unblocked. Any other value
            // leaves inBlack unchanged.
            switch (activity.profileBean.isInBlack) {
                case 0:
                case 2:
                    activity.inBlack = false;
                    break;
                case 1:
                case 3:
                    activity.inBlack = true;
                    break;

                default:
                    break;
            }
            activity.handler.obtainMessage(2010, activity.profileBean).sendToTarget();
        } else {
            // On a non-zero code the body is parsed again through parseUser, only to read its msg.
            activity.handler.obtainMessage(2011, JsonUtil.parseUser(result).getMsg()).sendToTarget();
        }
    }

    @Override
    public void onError(RequestException e) {
        // A request error and a missing network both post 2011, each with its own string resource.
        activity.handler.obtainMessage(2011, activity.getString(R.string.network_error)).sendToTarget();
    }

    @Override
    public void onNoNetwork() {
        activity.handler.obtainMessage(2011, activity.getString(R.string.network_null)).sendToTarget();
    }
}

/*
 * Applies a follow or unfollow reply to the activity's companyBean and tells the handler the
 * result. onStart posts 17001. CompanyFollowClickListener passes followType 1 when the company is
 * already followed and 0 otherwise.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;

class CompanyFollowCallback implements ResultCallback {
    final CompanyIndexUI activity;
    /**
     * A value of 1 leads to isfollowed false and message 22. Any other value leads to isfollowed
     * true and message 23.
     */
    final int followType;

    CompanyFollowCallback(CompanyIndexUI activity, int followType) {
        this.activity = activity;
        this.followType = followType;
    }

    @Override
    public void onStart() {
        this.activity.handler.sendEmptyMessage(17001);
    }

    @Override
    public void onSuccess(String json) {
        // Logs the raw reply at verbose level before parsing it.
        AppLogger.logVerbose("json", "json=" + json);
        ResponseBean responseBean = JsonUtil.parseResponseBean(json);
        // A null parse or any nonzero code posts 999999, the same message that onNoNetwork posts.
        if ((responseBean != null) && (responseBean.getCode() == 0)) {
            // followType 1 means the company was followed and is now unfollowed
            if (this.followType == 1) {
                // The bean is updated before the message is posted, so the handler reads the new
                // follow state.
                this.activity.companyBean.setIsfollowed(false);
                this.activity.handler.sendEmptyMessage(22);
            } else {
                this.activity.companyBean.setIsfollowed(true);
                this.activity.handler.sendEmptyMessage(23);
            }
        } else {
            this.activity.handler.sendEmptyMessage(999999);
        }
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onError(RequestException exception) {
        // A request error posts the same 999999 as a failed reply.
        this.activity.handler.sendEmptyMessage(999999);
    }

    @Override
    public void onNoNetwork() {
        this.activity.handler.sendEmptyMessage(999999);
    }

    private void onFollowDone() {
    }
}

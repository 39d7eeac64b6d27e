/*
 * Receives invite-share content for one experience and opens the share panel with it. On a code-0
 * response with data, it logs an invitation count event and then passes the title, content, page
 * URL and icon to ShareHelper. The expId and tepType given at construction are kept for the
 * platform click listener.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.AppraiseInviteShareResponseBean;
import com.cytavo.official.http.ResponseHandler;
import com.cytavo.official.share.ShareHelper;
import com.umeng.analytics.MobclickAgent;

class ExpInviteShareCallback extends ResponseHandler<AppraiseInviteShareResponseBean> {
    final ProfilesActivity activity;
    final int expId;
    final int tepType;
    ExpInviteShareCallback(ProfilesActivity activity,int expId,int tepType){
        this.activity=activity;
        this.expId=expId;
        this.tepType=tepType;
    }
    @Override
    public void onSuccess(AppraiseInviteShareResponseBean object) {
        if (object != null && object.code == 0) {
            if (object.data != null) {
                String title = object.data.title;
                String content = object.data.content;
                String targetUrl = object.data.h5Url;
                String iconUrl = object.data.icon;
                MobclickAgent.onEvent(activity.mContext, activity.mContext.getResources().getString(
                        R.string.count_of_invitation));
                // Both listeners receive this callback rather than the activity, so they can reach
                // expId and tepType as well as the activity.
                ShareHelper.share(activity, title, content, targetUrl, iconUrl,
                        new ShareSuccessListener(this), new ShareExpInviteClickListener(this));
            }

        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.closeLoadingDialog();
    }
}

/*
 * Receives general invite-share content and opens the share panel; unlike ExpInviteShareCallback,
 * it carries no experience. On a code-0 response with data, it records an invitation count event.
 * It then hands the title, content, page URL and icon to ShareHelper, with ShareSuccessToast for
 * post results and ShareInviteClickListener for platform clicks. onFinish closes the loading
 * dialog.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.AppraiseInviteShareResponseBean;
import com.cytavo.official.http.ResponseHandler;
import com.cytavo.official.share.ShareHelper;
import com.umeng.analytics.MobclickAgent;

class InviteShareResultCallback extends ResponseHandler<AppraiseInviteShareResponseBean> {

    final ProfilesActivity activity;
    InviteShareResultCallback(ProfilesActivity activity){
        this.activity=activity;
    }
    @Override
    public void onSuccess(AppraiseInviteShareResponseBean object) {
        if (object != null && object.code == 0) {
            if (object.data != null) {
                String title = object.data.title;
                String content = object.data.content;
                String targetUrl = object.data.h5Url;
                String iconUrl = object.data.icon;
                MobclickAgent.onEvent(activity.mContext, activity.mContext.getResources().getString(R.string.count_of_invitation));
                            ShareHelper.share(activity, title, content, targetUrl, iconUrl,
                        new ShareSuccessToast(this), new ShareInviteClickListener(this));
            }

        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        activity.closeLoadingDialog();
    }
}

/*
 * Receives the share SDK's post result and shows a success toast. The start callback does nothing.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

/**
 * Callback executed when a share finishes; shows a success toast.
 */
class ShareResultListener implements SocializeListeners.SnsPostListener {
    final OtherPeopleActivity activity;

    ShareResultListener(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity arg2) {
        // The toast appears only when the platform is not SMS and the code is 200; SMS results and
        // any other code pass silently.
        if (SHARE_MEDIA.SMS != platform && eCode == 200) {
            ToastUtil.showToast(activity.mContext, "分享成功");
        }
    }
}

/*
 * Reacts when a share from the profile screen ends. A 200 status counts a share-success event, and
 * the success toast appears for every platform except SMS.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.ToastUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareCompleteListener implements SocializeListeners.SnsPostListener {
    final ProfilesActivity activity;
    ShareCompleteListener(ProfilesActivity activity){
        this.activity=activity;
    }
    @Override
    public void onStart() {}

    @Override
    public void onComplete(SHARE_MEDIA platform, int stCode, SocializeEntity entity) {
        // The event is logged before the SMS check, so SMS shares with status 200 are still
        // counted even though they get no toast.
        if (stCode == 200) {
            MobclickAgent.onEvent(activity.mContext, activity.mContext.getResources().getString(R.string.count_of_share_success));
        }
        // 短信分享不提示
        if (SHARE_MEDIA.SMS == platform) {
            return;
        } else {
            if (stCode == 200) {
                ToastUtil.showToast(activity.mContext, "分享成功");
            }
        }
    }
}

/*
 * Shows a success toast when an experience invite share finishes with status 200, unless the
 * platform is SMS.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareSuccessListener implements SocializeListeners.SnsPostListener {

    final ExpInviteShareCallback callback;
    ShareSuccessListener(ExpInviteShareCallback callback){
        this.callback=callback;
    }
    @Override
    public void onStart() {}

    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
        // 短信分享不提示
        if (SHARE_MEDIA.SMS == platform) {
            return;
        } else {
            // Any other status ends silently; unlike ShareCompleteListener, no count event is
            // logged here.
            if (eCode == 200) {
                ToastUtil.showToast(callback.activity.mContext, "分享成功");
            }
        }
    }
}

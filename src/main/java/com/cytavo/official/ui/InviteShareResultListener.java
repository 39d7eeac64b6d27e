/*
 * Reports share outcomes: SMS results are ignored, and for other platforms only status code 200
 * shows a success toast; onStart does nothing.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.ToastUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class InviteShareResultListener implements SocializeListeners.SnsPostListener {

	final JingLiDetailInviteShareCallback parent;
	
	InviteShareResultListener(JingLiDetailInviteShareCallback parent) {
		this.parent=parent;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode,
			SocializeEntity entity) {

		if (SHARE_MEDIA.SMS == platform) {
		} else {
			// Any other status code produces no message.
			if (eCode == 200) {
				ToastUtil.showToast(parent.activity.mContext, "分享成功");
			}
		}
	}

}

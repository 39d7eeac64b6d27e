/*
 * Handles the invite-share data response: on a valid payload it records an analytics event and
 * opens the share sheet with the returned title, text, link and icon, adding result and platform
 * listeners that read this object's activity, expId and tepType. onFinish closes the loading
 * dialog whatever the outcome.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.AppraiseInviteShareResponseBean;
import com.cytavo.official.http.ResponseHandler;
import com.cytavo.official.share.ShareHelper;
import com.umeng.analytics.MobclickAgent;

class JingLiDetailInviteShareCallback extends ResponseHandler<AppraiseInviteShareResponseBean> {

	final JingLiDetailUI activity;
	final int expId;
	final int tepType;
	
	JingLiDetailInviteShareCallback(JingLiDetailUI activity, int expId, int tepType) {
		this.activity = activity;
		this.expId = expId;
		this.tepType = tepType;
	}

	@Override
	public void onSuccess(AppraiseInviteShareResponseBean response) {
		// A null response, a nonzero code or missing data skips sharing with no message; only the
		// loading dialog closes.
		if (response != null && response.code == 0 && response.data != null) {
			String title = response.data.title;
			String content = response.data.content;
			String url = response.data.h5Url;
			String thumb = response.data.icon;

			MobclickAgent.onEvent(activity.mContext,
					activity.mContext.getResources()
							.getString(R.string.count_of_invitation));

			ShareHelper.share(activity, title, content, url, thumb,
					new InviteShareResultListener(this), new InviteSharePlatformClickListener(this));
		}
	}

	@Override
	public void onFinish() {
		// The base onFinish runs first, then the activity's loading dialog is closed.
		super.onFinish();
		activity.closeLoadingDialog();
	}

}

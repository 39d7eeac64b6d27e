// Stand-in for the Umeng social SDK's service: third-party sign-in is not available here, so
// authorization always ends in an error and no platform data is returned. It never signs anyone in.
// Sharing is not available either: the share board only opens and closes, and nothing is posted.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

public class UMSocialService {

	public void doOauthVerify(Context context, SHARE_MEDIA platform,
			SocializeListeners.UMAuthListener listener) {
		listener.onStart(platform);
		listener.onError(new SocializeException("third-party sign-in is not available"), platform);
	}

	public void getPlatformInfo(Context context, SHARE_MEDIA platform,
			SocializeListeners.UMDataListener listener) {
		listener.onStart();
		listener.onComplete(-1, null);
	}

	private final SocializeConfig config = new SocializeConfig();

	private SocializeListeners.UMShareBoardListener shareBoardListener;

	public SocializeConfig getConfig() {
		return config;
	}

	public void setShareBoardListener(SocializeListeners.UMShareBoardListener listener) {
		shareBoardListener = listener;
	}

	public void openShare(Activity activity, SocializeListeners.SnsPostListener listener) {
		if (shareBoardListener != null) {
			shareBoardListener.onShow();
		}
	}

	public void dismissShareBoard() {
		if (shareBoardListener != null) {
			shareBoardListener.onDismiss();
		}
	}
}

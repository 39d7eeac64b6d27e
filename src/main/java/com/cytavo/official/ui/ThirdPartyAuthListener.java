/*
 * Receives the outcome of a third-party authorization. A result with a non-empty uid records a
 * per-platform login event plus a generic one, then passes the bundle to
 * CytavoLogin.handleThirdPartyLogin; a null bundle or empty uid shows a load-failure toast
 * instead. Errors hide the progress indicator, while start and cancel do nothing.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

class ThirdPartyAuthListener implements SocializeListeners.UMAuthListener {
	final CytavoLogin login;
	final SHARE_MEDIA media;

	ThirdPartyAuthListener(CytavoLogin login, SHARE_MEDIA media) {
		this.login = login;
		this.media = media;
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		if (value != null && !TextUtils.isEmpty(value.getString("uid"))) {

			//统计第三方登陆		 
			if (platform == SHARE_MEDIA.RENREN) {
				MobclickAgent.onEvent(login.context, login.context
						.getResources()
						.getString(R.string.USER_LOGIN_THIRD_RENREN).trim());
			} else if (platform == SHARE_MEDIA.SINA) {
				MobclickAgent.onEvent(login.context, login.context
						.getResources()
						.getString(R.string.USER_LOGIN_THIRD_SINA).trim());
			} else if (platform == SHARE_MEDIA.WEIXIN) {
				MobclickAgent.onEvent(login.context, login.context
						.getResources()
						.getString(R.string.USER_LOGIN_THIRD_WECHAT).trim());
			} else {
				MobclickAgent.onEvent(login.context, login.context
						.getResources()
						.getString(R.string.USER_LOGIN_THIRD_TENCENT).trim());
			}
			MobclickAgent.onEvent(login.context, login.context.getResources()
					.getString(R.string.USER_LOGIN_THIRD).trim());
			// The media from the constructor, not the callback's platform argument, goes on to the
			// login step.
			CytavoLogin.handleThirdPartyLogin(login, media, value);

		} else {
			Toast.makeText(
					login.context,
					login.context.getResources().getString(
							R.string.loadfail),
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onCancel(SHARE_MEDIA platform) {

	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {
		login.hideProgress();
	}

	@Override
	public void onStart(SHARE_MEDIA platform) {

	}
}

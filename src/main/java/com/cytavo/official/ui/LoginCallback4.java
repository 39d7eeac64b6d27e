/*
 * Turns each network callback of a bound third-party login into a message on login.handler. On
 * reply code 0 it stores the user, caches the avatar, keeps the session and third-party tokens and
 * records analytics events. Codes 2 to 5 save the user or resend the BindBean under their own
 * message codes, and any other code reports a system error. onStart and onFinish bracket the
 * request with messages 2004 and 2007.
 */
package com.cytavo.official.ui;

import android.graphics.Bitmap;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.BindBean;
import com.cytavo.official.bean.User;
import com.cytavo.official.constant.StoragePaths;
import com.cytavo.official.database.UserTypeManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.AsyncImageLoader;
import com.cytavo.official.util.JsonUtil;
import com.umeng.analytics.MobclickAgent;

class LoginCallback4 implements ResultCallback {
	final CytavoLogin login;
	final BindBean bean;

	LoginCallback4(CytavoLogin login, BindBean bean) {
		this.login = login;
		this.bean = bean;
	}

	/**
	 * Message 2004 carries the localized logging-in text.
	 */
	public void onStart() {
		login.handler.obtainMessage(2004,
				login.getString(R.string.dlg_msg_logining))
				.sendToTarget();
	}

	public void onFinish() {
		AppLogger.logError("CytavoLogin", "doLogin cancelProgress!!!");
		login.handler.sendEmptyMessage(2007);
	}

	/**
	 * Request errors and onNoNetwork both send 2006 with the same network error text.
	 */
	public void onError(RequestException e) {
		login.handler
				.obtainMessage(2006,
						login.getString(R.string.network_error))
				.sendToTarget();

	}

	public void onSuccess(String content) {
		User user = JsonUtil.parseUser(content);
		// Code 0 takes the success path.
		if (user.getCode() == 0) {
			// 获取用户所需要的字段类型
			UserTypeManager.getInstance().setUserType(user.getComputType());
			UserTypeManager.getInstance().setHr(user.getIsHr());
			UserTypeManager.getInstance().setShowOnline(user.getShowOnline());
			user.setCytavoUser(true);
			login.saveUser(user);
			// 保存头像
			Bitmap bm = AsyncImageLoader.decodeBitmapSafely(user.getAvatar(),
					CytavoApp.getInstance());
			// avatarName is the decimal hashCode of the avatar string, so the same string maps to
			// the same cache file; a hash of -12345 gives imageCacheDir/-12345.
			login.avatarName = user.getAvatar().hashCode() + "";
			login.avatarPath = StoragePaths.imageCacheDir + "/"
					+ login.avatarName;
			AsyncImageLoader.saveBitmapToFile(bm, login.avatarPath);
			login.preferences.saveAvatarLocalPath(StoragePaths.imageCacheDir,
					login.avatarName);

			// The reply's token goes into the static CytavoApp.token before the third-party token
			// is saved and success message 2005 is sent.
			CytavoApp.token = user.getT();
			login.saveThirdPartyToken(bean.getToken(), bean.getTokenId(),
					bean.getType(), bean.getUnionId(), bean.getRefreshToken());

			login.handler.obtainMessage(2005, user)
					.sendToTarget();
			MobclickAgent.onEvent(login.context,
					login.context.getResources()
							.getString(R.string.USER_REGISTER_THIRD).trim());
			// Bean type picks the extra event: 0 Sina, 1 Renren, 3 none, and any other value, such
			// as 2 for QZONE, records the Tencent event.
			if (bean.getType() == 0) {
				MobclickAgent.onEvent(login.context,
						login.context.getResources()
								.getString(R.string.USER_REGISTER_SINA).trim());
			} else if (bean.getType() == 1) {
				MobclickAgent
						.onEvent(login.context,
								login.context.getResources()
										.getString(R.string.USER_REGISTER_RENREN)
										.trim());
			} else if (bean.getType() != 3) {
				MobclickAgent.onEvent(login.context,
						login.context.getResources()
								.getString(R.string.USER_REGISTER_TENCENT)
								.trim());
			}
			// 设置登录状态
			login.setResult(-1);
		} else {
			// Codes 2 and 3 save the user with the Cytavo flag cleared and send it as 2035 or
			// 2235; codes 4 and 5 keep the returned token and resend the bean as 2015, code 4
			// first attaching the token-expired text.
			if (user.getCode() == 2) {
				user.setCytavoUser(false);
				login.saveUser(user);
				login.handler.obtainMessage(2035,
						user).sendToTarget();
			} else if(user.getCode() == 3){
				user.setCytavoUser(false);
				login.saveUser(user);
				login.handler.obtainMessage(2235, user).sendToTarget();
			}else if(user.getCode()==4

			// 三方token超期
			) {
				CytavoApp.token = user.getT();
				bean.setMessage(login.context.getResources().getString(
						R.string.sisanfang_tokenfail));
				login.handler.obtainMessage(2015, bean)
						.sendToTarget();
			} else if(user.getCode()==5){
				CytavoApp.token = user.getT();
				login.handler.obtainMessage(2015, bean).sendToTarget();
			}
			else {
				// 其他错误
				login.handler
						.obtainMessage(2006,
								login.context.getResources().getString(
										R.string.system_error))
						.sendToTarget();
			}
		}
	}

	public void onNoNetwork() {
		login.handler.obtainMessage(2006,
				login.getString(R.string.network_error))
				.sendToTarget();
	}

}

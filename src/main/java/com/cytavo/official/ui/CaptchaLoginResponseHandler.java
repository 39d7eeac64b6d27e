/*
 * Turns the server's reply to a captcha login into messages for CytavoLogin's handler. onSuccess
 * parses the JSON into a User and branches on its code. Code 0 stores the user type flags, the
 * user, the avatar file and the session token and sets the activity result. Every other code posts
 * a captcha error event and sends a message chosen by the code. onStart and onFinish send 2004 and
 * 2007, and network failures become a 2006 message with the network error text.
 */
package com.cytavo.official.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Message;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.User;
import com.cytavo.official.constant.StoragePaths;
import com.cytavo.official.database.UserTypeManager;
import com.cytavo.official.eventbus.LoginByCaptchaErrorEvent;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AsyncImageLoader;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

class CaptchaLoginResponseHandler implements ResultCallback {

	final CytavoLogin login;

	CaptchaLoginResponseHandler(CytavoLogin login) {
		this.login = login;
	}

	@Override
	public void onStart() {
		login.handler.obtainMessage(2004,
				login.getString(R.string.dlg_msg_logining)).sendToTarget();
	}

	@Override
	public void onSuccess(final String json) {
		User user = JsonUtil.parseUser(json);
		// Code 0 is the only success path; the fail counter is reset here so earlier password
		// failures do not carry over.
		if (user.getCode() == 0) {
			UserTypeManager.getInstance().setUserType(user.getComputType());
			UserTypeManager.getInstance().setHr(user.getIsHr());
			UserTypeManager.getInstance().setShowOnline(user.getShowOnline());
			login.preferences.resetLoginFailTimes();
			user.setCytavoUser(true);

			login.saveUser(user);
			// The avatar file is named after the hash code of the avatar string, so the same
			// avatar string always maps to the same file under imageCacheDir.
			Bitmap bitmap = AsyncImageLoader.decodeBitmapSafely(user.getAvatar(), login);
			login.avatarName = user.getAvatar().hashCode() + "";
			login.avatarPath = StoragePaths.imageCacheDir + "/" + login.avatarName;
			AsyncImageLoader.saveBitmapToFile(bitmap, login.avatarPath);
			login.preferences.saveAvatarLocalPath(StoragePaths.imageCacheDir, login.avatarName);
			CytavoApp.token = user.getT();
			login.handler.obtainMessage(2005, user).sendToTarget();

			// -1 is Activity.RESULT_OK, returned to the activity that started this screen for a
			// result.
			login.setResult(-1);

			// 友盟统计登录操作
			Resources rs = login.context.getResources();
			MobclickAgent.onEvent(login.context, rs.getString(R.string.USER_LOGIN).trim());
		} else {
			// Posted for every non-zero code, before the specific message below is chosen.
			LoginByCaptchaErrorEvent event = new LoginByCaptchaErrorEvent();
			EventBus.getDefault().post(event);

			if (user.getCode() == 1) {
				login.handler.obtainMessage(
						2006,
						login.context.getResources().getString(R.string.account_error))
						.sendToTarget();
			} else if (user.getCode() == 2) {
				// Codes 2 and 3 differ only in the message sent (2035 or 2235); both save the user
				// with a password taken from the saved account or from passwordEdit.
				user.setCytavoUser(false);
				String password;
				if (login.useSavedAccount) {
					password = login.savedAccount.getPassword();
				} else {
					password = login.passwordEdit.getText().toString();
				}
				user.setPassword(password);

				login.saveUser(user);
				login.handler.obtainMessage(2035,
						user).sendToTarget();
			} else if (user.getCode() == 3) {
				user.setCytavoUser(false);
				String password;
				if (login.useSavedAccount) {
					password = login.savedAccount.getPassword();
				} else {
					password = login.passwordEdit.getText().toString();
				}
				user.setPassword(password);

				login.saveUser(user);
				login.handler.obtainMessage(2235,
						user).sendToTarget();
			} else if (user.getCode() == 4) {// 第三方登录错误
				login.handler.obtainMessage(2006,
						"第三方登录错误").sendToTarget();
			} else if (user.getCode() == 5) {
				login.handler.obtainMessage(2006,
						"第三方帐号尚未绑定").sendToTarget();
			} else if (user.getCode() == 6) {
				// Checks captchaAccountEdit; if getEmailOrPhone returns neither 0 nor 1, no
				// message is sent for this code.
				if (login.getEmailOrPhone(login.captchaAccountEdit) == 0) {
					login.handler.obtainMessage(2006,
							"抱歉，此邮箱已被禁用或注销，请更换帐号登录").sendToTarget();
				} else if (login.getEmailOrPhone(login.captchaAccountEdit) == 1) {
					login.handler.obtainMessage(2006,
							"抱歉，此手机号已被禁用或注销，请更换帐号登录").sendToTarget();

				}
			} else if (user.getCode() == 7) {
				login.handler.obtainMessage(2006, "帐号还未认证")
						.sendToTarget();
			} else if (user.getCode() == 10) {
				login.handler.obtainMessage(
						2006,
						"当前帐号没有发送过验证码，请重新发送验证码").sendToTarget();
			} else if (user.getCode() == 11) {
				// The only branch that fills arg1, here with the code 11, so the handler can tell
				// this 2006 message apart from the others.
				Message msg = new Message();
				msg.what = 2006;
				msg.arg1 = user.getCode();
				msg.obj = "验证码已过期,请重新获取";
				login.handler.sendMessage(msg);
			} else if (user.getCode() == 12) {
				login.handler.obtainMessage(2006, "验证码有误")
						.sendToTarget();
			} else if (user.getCode() == 13) {
				login.handler.obtainMessage(2006,
						"验证码错误次数过多，请重新获取").sendToTarget();
			} else {
				// Any code not listed above, such as 8 or 9, falls back to the system error text.
				login.handler.obtainMessage(2006,
						login.context.getResources().getString(R.string.system_error))
						.sendToTarget();
			}
		}
	}

	@Override
	public void onFinish() {
		AppLogger.logError("CytavoLogin", "doLogin cancelProgress!!!");
		login.handler.sendEmptyMessage(2007);
	}

	@Override
	public void onNoNetwork() {
		login.handler.obtainMessage(2006,
				login.getString(R.string.network_error)).sendToTarget();
	}

	@Override
	public void onError(RequestException exception) {
		login.handler.obtainMessage(2006,
				login.getString(R.string.network_error)).sendToTarget();
	}
}

/*
 * Handles the server reply to a password login, turning each result into a message on
 * login.handler. onSuccess parses a User and branches on its code. Code 0 saves the user, the user
 * type flags, the avatar file and the token. Code 1 counts a failure per account and per day, and
 * other codes send their own messages. The accountName given at construction decides whether the
 * fail count continues or starts over.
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
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.AsyncImageLoader;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.util.JsonUtil;
import com.umeng.analytics.MobclickAgent;

class LoginResponseHandler implements ResultCallback {
	@Override
	public void onStart() {
		login.handler.obtainMessage(2004,
				login.getString(R.string.dlg_msg_logining)).sendToTarget();
	}
	
	final CytavoLogin login;
	/**
	 * The account this request was sent for; only the code 1 branch reads it.
	 */
	final String accountName;
	
	LoginResponseHandler(final CytavoLogin login, final String accountName) {
		this.login = login;
		this.accountName = accountName;
	}

	@Override
	public void onSuccess(final String json) {
    	User user = JsonUtil.parseUser(json);
		
    	if (user.getCode() == 0) {
			UserTypeManager.getInstance().setUserType(
					user.getComputType());
			UserTypeManager.getInstance()
					.setHr(user.getIsHr());
			UserTypeManager.getInstance().setShowOnline(
					user.getShowOnline());
			login.preferences.resetLoginFailTimes();
			// Unlike the captcha handler, this success path also sets login.loginSucceeded.
			login.loginSucceeded = true;
			user.setCytavoUser(true);

			login.saveUser(user);
			Bitmap bitmap = AsyncImageLoader.decodeBitmapSafely(
					user.getAvatar(), login);
			// Avatar files are named by the avatar string's hash code under imageCacheDir, and
			// that directory and name are also saved in preferences.
			login.avatarName = user.getAvatar().hashCode() + "";
			login.avatarPath = StoragePaths.imageCacheDir + "/" + login.avatarName;
			AsyncImageLoader.saveBitmapToFile(bitmap,
					login.avatarPath);
			login.preferences.saveAvatarLocalPath(StoragePaths.imageCacheDir, login.avatarName);
			CytavoApp.token = user.getT();
			login.handler.obtainMessage(2005,
					user).sendToTarget();
			
			login.setResult(-1);
			
			// 友盟统计登录操作
			Resources rs = login.context.getResources();
			MobclickAgent.onEvent(login.context, rs.getString(R.string.USER_LOGIN).trim());
		} else if (user.getCode() == 1) {
			// The fail-date key is the year, month and day from DateFormatUtil joined as strings;
			// the count starts again on a new day.
			String today = "" + DateFormatUtil.getCurrentYear()
					+ DateFormatUtil.getCurrentMonth()
					+ DateFormatUtil.getCurrentDay();
			String oldDate = login.preferences.getLastLoginMills();
			// When the stored date differs from today, the count is reset and today is stored, so
			// the first failure of a day counts as 1.
			if (!oldDate.equals(today)) {
				login.preferences.resetLoginFailTimes();
				login.preferences.setLastLoginMills(today);
			}

			// A different account from the last failed one also restarts the count; lastAccount is
			// updated afterwards so the next attempt compares against this one.
			if (!accountName
					.equals(login.lastAccount)) {
				login.preferences.resetLoginFailTimes();
			}
			login.lastAccount = accountName;

			login.preferences.incrementLoginFailTimes();

			// 错误登陆次数
			if (login.preferences.getLoginFailTimes() == 3) {
				Message message = new Message();
				message.what = 111111;
				login.handler.sendMessage(message);
			}
			// Sent on every code 1 failure, after any 111111 message.
			login.handler.obtainMessage(2017,
					login.context.getResources().getString(
							R.string.account_error)).sendToTarget();
		} else if (user.getCode() == 2) {
			// Codes 2 and 3 call setCytavoUser(false), attach the password from the saved account
			// or passwordEdit, save the user and send 2035 or 2235.
			user.setCytavoUser(false);
			String password;
			if (login.useSavedAccount) {
				password = login.savedAccount.getPassword();
			} else {
				password = login.passwordEdit.getText().toString();
			}
			user.setPassword(password);
			
			login.saveUser(user);
			login.handler.obtainMessage(
					2035, user)
					.sendToTarget();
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
			login.handler.obtainMessage(
					2235, user)
					.sendToTarget();
		} else if (user.getCode() == 4) {// 第三方登录错误
			login.handler.obtainMessage(
					2006,
					"第三方登录错误").sendToTarget();
		} else if (user.getCode() == 5) {
			login.handler.obtainMessage(
					2006,
					"第三方帐号尚未绑定").sendToTarget();
		}else if(user.getCode() == 6) {
			// Reads accountEdit; a result other than 0 or 1 sends no message.
			if(login.getEmailOrPhone(login.accountEdit) == 0) {
				login.handler.obtainMessage(
						2006,
						"抱歉，此邮箱已被禁用或注销，请更换帐号登录").sendToTarget();
			}else if(login.getEmailOrPhone(login.accountEdit) == 1) {
				login.handler.obtainMessage(
						2006,
						"抱歉，此手机号已被禁用或注销，请更换帐号登录").sendToTarget();
				
			}
		} else if(user.getCode() == 7) {
			// Codes 7, 8 and 9 use message codes 2018, 2016 and 2019 instead of 2006.
			login.handler.obtainMessage(2018, "帐号还未认证").sendToTarget();
		} else if(user.getCode() == 8) {
			login.handler.obtainMessage(2016, "该帐号尚未注册示例平台，请您先注册").sendToTarget();
		}else if (user.getCode() == 9) {
            Message msg = new Message();
            msg.obj = user;
            login.handler.obtainMessage(2019, user).sendToTarget();
        }else {
			login.handler.obtainMessage(2006, login.context.getResources().getString(
					R.string.system_error)).sendToTarget();
		}
	}

	@Override
	public void onFinish() {
		AppLogger.logError("CytavoLogin", "doLogin cancelProgress!!!");
		login.handler.sendEmptyMessage(2007);
	}

	@Override
	public void onError(final RequestException exception) {
		login.handler.obtainMessage(2006, login.getString(R.string.network_error)).sendToTarget();
	}

	@Override
	public void onNoNetwork() {
		login.handler.obtainMessage(2006, login.getString(R.string.network_error)).sendToTarget();
	}
}

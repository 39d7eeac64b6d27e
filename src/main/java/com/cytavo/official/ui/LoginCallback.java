/*
 * Handles the login reply and, for code 0, turns the parsed user into local state before telling
 * the screen. It updates the UserTypeManager singleton, builds a display string, caches the avatar
 * bitmap, replaces the stored user row and sets CytavoApp.token. The screen then gets 4002 with
 * the user and result -1; another code posts 4003 with the server msg. Start posts 4001, finish
 * 4004, and network failures 4003.
 */
package com.cytavo.official.ui;

import android.graphics.Bitmap;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.User;
import com.cytavo.official.constant.StoragePaths;
import com.cytavo.official.database.UserTypeManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AsyncImageLoader;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.util.TextUtil;

class LoginCallback implements ResultCallback {

	final RegistBaseInfoUI owner;
	
	LoginCallback(RegistBaseInfoUI owner) {
		this.owner = owner;
	}
	
	@Override
	public void onStart() {
		owner.handler.obtainMessage(4001,
				owner.getString(R.string.dlg_msg_logining)).sendToTarget();
	}

	@Override
	public void onSuccess(String result) {
		User userinfo = JsonUtil.parseUser(result);

		if (userinfo.getCode() == 0) {
			UserTypeManager.getInstance().setUserType(userinfo.getComputType());
			UserTypeManager.getInstance().setHr(userinfo.getIsHr());
			UserTypeManager.getInstance().setShowOnline(userinfo.getShowOnline());
			if (!TextUtil.isBlank(userinfo.getMobile())) {
				userinfo.setMobile(userinfo.getMobile());
			}
			if (!TextUtil.isBlank(userinfo.getEmail())) {
				userinfo.setEmail(userinfo.getEmail());
			}
			if (userinfo.getUserType() == 0) {
				// For school X and major Y the display string is X-Y; other user types use the
				// employer's corpName and position, and it stays unset when there is no eid
				// object.
				userinfo.setShenFen(userinfo.getSchoolName() + "-" + userinfo.getMajorName());
			} else {
				if (userinfo.getEidObject() != null) {
					userinfo.setShenFen(userinfo.getEidObject().getCorpName() + "-" + userinfo.getEidObject().getPosition());
				}
			}
			Bitmap bitmap = AsyncImageLoader.decodeBitmapSafely(userinfo.getAvatar(), CytavoApp.getInstance());
			// The file name is the decimal hashCode of the avatar string, so avatar "a" becomes
			// 97, and one avatar value always maps to one cache file.
			owner.avatarFileName = "" + userinfo.getAvatar().hashCode();
			owner.avatarLocalPath = StoragePaths.imageCacheDir + "/" + owner.avatarFileName;
			AsyncImageLoader.saveBitmapToFile(bitmap, owner.avatarLocalPath);
			owner.loginManager.saveAvatarLocalPath(StoragePaths.imageCacheDir, owner.avatarFileName);

			// 保存用户信息到数据库

			owner.userDbHelper.getUserTable().clearUsers();
			// Clearing first leaves the table holding only this user.
			owner.userDbHelper.getUserTable().insertUser(userinfo);
			// 登录成功后确定t值
			CytavoApp.token=userinfo.getT();
			owner.handler.obtainMessage(4002, userinfo).sendToTarget();
			owner.setResult(-1);
		} else {
			owner.handler.obtainMessage(4003, JsonUtil.parseUser(result).getMsg()).sendToTarget();
		}
	}

	@Override
	public void onFinish() {
		owner.handler.sendEmptyMessage(4004);
	}

	@Override
	public void onError(RequestException e) {
		owner.handler.obtainMessage(4003, owner.getString(R.string.network_error)).sendToTarget();
	}

	@Override
	public void onNoNetwork() {
		owner.handler.obtainMessage(4003, owner.getString(R.string.network_error)).sendToTarget();
	}

}

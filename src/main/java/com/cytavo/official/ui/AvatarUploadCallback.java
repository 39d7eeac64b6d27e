/*
 * Parses the avatar upload reply. On code 0 it passes the returned local URL and the bitmap to
 * ProfileWebViewActivity.updateAvatar. A missing or non-zero reply, a request error and no network
 * each show a toast on the UI thread, and onFinish closes the loading dialog.
 */
package com.cytavo.official.ui;

import android.graphics.Bitmap;

import com.cytavo.official.bean.UploadAvatarBean;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class AvatarUploadCallback implements ResultCallback {
	final Bitmap bitmap; 
	final ProfileWebViewActivity activity;
	
	AvatarUploadCallback(ProfileWebViewActivity object, Bitmap bitmap) {
		this.activity = object;
		this.bitmap = bitmap;
	}
	
	@Override
	public void onStart() {}

	@Override
	public void onSuccess(String result) {
		// Any exception from parsing or from updateAvatar is printed and saved as a crash log, so
		// it does not propagate back to the network layer.
		try {
			UploadAvatarBean bean = JsonUtil.parseUploadAvatar(result);
			if ((bean == null) || (bean.getCode() != 0)) {
				activity.runOnUiThread(new UploadErrorToastRunnable(this));
				return;
			}
			activity.updateAvatar(bean.getLocalUrl(), bitmap);
		} catch (Exception e) {
			e.printStackTrace();
			CrashHandler.saveCrashLog(e);
		}
	}

	@Override
	public void onFinish() {
		activity.runOnUiThread(new CloseLoadingRunnable(this));
	}

	@Override
	public void onError(RequestException exception) {
		activity.runOnUiThread(new NetworkErrorToastRunnable(this));
	}

	@Override
	public void onNoNetwork() {
		activity.runOnUiThread(new NetworkNullToastRunnable(this));
	}
}

/*
 * Handles the reply to an avatar save for ProfileWebViewActivity. Each callback moves to the UI
 * thread with runOnUiThread to show or close the loading dialog or to toast a failure. On code 0
 * it passes the bitmap to fetchMeHead and reloads the profile web page.
 */
package com.cytavo.official.ui;

import android.graphics.Bitmap;

import com.cytavo.official.bean.ResponseBean;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class AvatarSaveCallback implements ResultCallback {
	final Bitmap bitmap;
	final ProfileWebViewActivity activity;

	AvatarSaveCallback(ProfileWebViewActivity object, Bitmap bitmap) {
		this.activity = object;
		this.bitmap = bitmap;
	}

	@Override
	public void onSuccess(String message) {
		ResponseBean bean = JsonUtil.parseResponseBean(message);
		// If the reply does not parse, no toast is shown; only onFinish then closes the loading
		// dialog.
		if (bean != null) {
			if (bean.getCode() == 0) {
				activity.fetchMeHead(bitmap);
				// 重新加载一下profile页面
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						activity.mWebView.reload();
					}
				});
			} else {
				activity.runOnUiThread(new SaveErrorToastRunnable(this));
			}
		}
	}

	@Override
	public void onStart() {
		activity.runOnUiThread(new ShowLoadingRunnable(this));
	}

	@Override
	public void onFinish() {
		activity.runOnUiThread(new CloseSaveLoadingRunnable(this));
	}

	@Override
	public void onError(RequestException exception) {
		activity.runOnUiThread(new SaveNetworkErrorRunnable(this));
	}

	@Override
	public void onNoNetwork() {
		activity.runOnUiThread(new SaveNetworkNullRunnable(this));
	}
}

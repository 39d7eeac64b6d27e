/*
 * Handles the server reply to an avatar upload from the registration screen and moves the uploaded
 * bitmap into the image cache under the name the server returns. Results reach the screen only as
 * handler messages: 2005 with the bitmap on success, 2006 with a message string on any failure,
 * and 4004 on finish. Success also sets the owner's avatarUploaded flag, which
 * RegistResponseCallback reads to choose its next message.
 */
package com.cytavo.official.ui;

import android.graphics.Bitmap;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.UploadAvatarBean;
import com.cytavo.official.constant.StoragePaths;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.AsyncImageLoader;
import com.cytavo.official.util.JsonUtil;

import java.io.File;

class AvatarUploadCallback2 implements ResultCallback {

	final RegistBaseInfoUI owner;
	final Bitmap bitmap;
	
	AvatarUploadCallback2(RegistBaseInfoUI owner, Bitmap bitmap) {
		this.owner = owner;
		this.bitmap = bitmap;
	}
	
	@Override
	public void onSuccess(String result) {
		UploadAvatarBean bean = JsonUtil.parseUploadAvatar(result);
		if (bean != null && bean.getCode() == 0) {
			owner.avatarFileName = bean.getLocalUrl();
			// The old file is deleted before avatarLocalPath is reassigned below, since after that
			// its path is gone and the old copy would stay on disk.
			new File(owner.avatarLocalPath).delete();
			// For a returned name a.jpg the new path is the image cache directory followed by
			// /a.jpg.
			owner.avatarLocalPath = StoragePaths.imageCacheDir + "/" + owner.avatarFileName;
			AsyncImageLoader.saveBitmapToFile(bitmap, owner.avatarLocalPath);
			owner.loginManager.saveAvatarLocalPath(StoragePaths.imageCacheDir, owner.avatarFileName);
			owner.avatarUploaded = true;
            owner.handler.obtainMessage(2005, bitmap).sendToTarget();
 		} else {
 	        owner.handler.obtainMessage(2006, 
 	        		owner.getString(R.string.user_info_upload_error_toast)).sendToTarget();
		}
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onFinish() {
		owner.handler.sendEmptyMessage(4004);
	}

	@Override
	public void onError(RequestException e) {
		owner.handler.obtainMessage(2006, 
        		owner.getString(R.string.network_error)).sendToTarget();
	}

	@Override
	public void onNoNetwork() {
		owner.handler.obtainMessage(2006, 
        		owner.getString(R.string.network_null)).sendToTarget();
	}

}

/*
 * Reacts to image-loader events for a user's avatar on the registration screen, and only
 * completion does anything, so a failed or cancelled load leaves the avatar view as it was. On
 * completion the loaded bitmap is shown in the owner's avatar view, passed to AsyncImageLoader for
 * saving, and its cache location is recorded through the owner's login manager.
 */
package com.cytavo.official.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.cytavo.official.bean.User;
import com.cytavo.official.constant.StoragePaths;
import com.cytavo.official.util.AsyncImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class AvatarLoadingListener implements ImageLoadingListener {

	final RegistBaseInfoUI owner;
	final User user;
	
	AvatarLoadingListener(RegistBaseInfoUI owner, User user) {
		this.owner = owner;
		this.user = user;
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		owner.avatarView.setImageBitmap(loadedImage);
		AsyncImageLoader.saveBitmapAsync(loadedImage, user.getAvatar());
		// The recorded entry pairs the image cache directory with the avatar value, the same key
		// handed to the save above.
		owner.loginManager.saveAvatarLocalPath(StoragePaths.imageCacheDir, user.getAvatar());
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}

}

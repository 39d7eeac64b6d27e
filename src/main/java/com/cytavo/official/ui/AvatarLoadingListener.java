package com.cytavo.official.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.c.a.b.a.b_2;
import com.c.a.b.f.a_2;
import com.cytavo.official.bean.User;
import com.cytavo.official.constant.StoragePaths;
import com.cytavo.official.util.AsyncImageLoader;

class AvatarLoadingListener implements a_2 {

	final RegistBaseInfoUI owner;
	final User user;
	
	AvatarLoadingListener(RegistBaseInfoUI owner, User user) {
		this.owner = owner;
		this.user = user;
	}
	
	@Override
	public void a(String imageUri, View view) {
	}

	@Override
	public void a(String imageUri, View view, b_2 failReason) {
	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		owner.avatarView.setImageBitmap(loadedImage);
		AsyncImageLoader.saveBitmapAsync(loadedImage, user.getAvatar());
		owner.avatarCache.saveAvatar(StoragePaths.imageCacheDir, user.getAvatar());
	}

	@Override
	public void b(String imageUri, View view) {
	}

}

/*
 * Handles image-loader callbacks for a user's avatar; only a completed load does anything. It
 * shows the bitmap in AddInfoActivity's avatar view, starts saving it under the user's avatar
 * value, and stores the cache directory with that same value in the activity's preferences.
 */
package com.cytavo.official.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.cytavo.official.bean.User;
import com.cytavo.official.constant.StoragePaths;
import com.cytavo.official.util.AsyncImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 头像图片异步加载回调。
 */
class AvatarLoadListener implements ImageLoadingListener {
    private final AddInfoActivity activity;
    private final User user;

    AvatarLoadListener(AddInfoActivity activity, User user) {
        this.activity = activity;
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

        activity.avatarImageView.setImageBitmap(loadedImage);
        AsyncImageLoader.saveBitmapAsync(loadedImage, user.getAvatar());

        // Both this call and the save above take user.getAvatar(), so the stored entry and the
        // saved image share one key.
        activity.preferences.saveAvatarLocalPath(StoragePaths.imageCacheDir, user.getAvatar());
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}

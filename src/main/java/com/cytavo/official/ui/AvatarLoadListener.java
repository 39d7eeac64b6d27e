package com.cytavo.official.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.cytavo.official.bean.User;
import com.cytavo.official.constant.StoragePaths;
import com.cytavo.official.util.AsyncImageLoader;

/**
 * 头像图片异步加载回调。
 */
class AvatarLoadListener implements com.c.a.b.f.a_2 {
    private final AddInfoActivity activity;
    private final User user;

    AvatarLoadListener(AddInfoActivity activity, User user) {
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void a(String imageUri, View view) {

    }

    @Override
    public void a(String imageUri, View view, com.c.a.b.a.b_2 failReason) {

    }

    /**
     * Only this overload does work; the others are empty. It shows the bitmap, saves it
     * asynchronously under user.getAvatar(), and records it in avatarCache.
     */
    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {

        activity.avatarImageView.setImageBitmap(loadedImage);
        AsyncImageLoader.saveBitmapAsync(loadedImage, user.getAvatar());

        activity.avatarCache.save(StoragePaths.imageCacheDir, user.getAvatar());
    }

    @Override
    public void b(String imageUri, View view) {

    }
}

package com.cytavo.official.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.c.a.b.a.b_2;
import com.c.a.b.f.d;
import com.cytavo.lbs.R;

/**
 *         图片加载监听器
 */
class ImageBrowserLoadListener extends d {
    /**
     * The three overrides switch among the progress, image and failure views.
     */
    final ImageBrowserActivity im;
    ImageBrowserLoadListener(ImageBrowserActivity s){
        this.im=s;
    }
    /**
     * Hides progress and the failure image; imageView is left as it was.
     */
    @Override
    public void b(String imageUri, View view) {
        im.progressView.setVisibility(View.GONE);
        im.failedImageView.setVisibility(View.GONE);
    }

    /**
     * The overload taking b_2 hides the image and shows the failed picture.
     */
    @Override
    public void a(String imageUri, View view,
            b_2 failReason) {
        im.progressView.setVisibility(View.GONE);
        im.imageView.setVisibility(View.GONE);
        im.failedImageView.setVisibility(View.VISIBLE);
        im.failedImageView.setImageResource(R.drawable.chat_picture_failed);
    }

    /**
     * The Bitmap overload shows the loaded image and hides the other two views.
     */
    @Override
    public void a(String imageUri, View view,
            Bitmap loadedImage) {
        im.failedImageView.setVisibility(View.GONE);
        im.imageView.setVisibility(View.VISIBLE);
        im.imageView.setImageBitmap(loadedImage);
        im.progressView.setVisibility(View.GONE);
    }
}

package com.cytavo.official.ui;

import android.graphics.Bitmap;
import android.view.View;

import com.cytavo.lbs.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 *         图片加载监听器
 */
class ImageBrowserLoadListener extends SimpleImageLoadingListener {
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
    public void onLoadingCancelled(String imageUri, View view) {
        im.progressView.setVisibility(View.GONE);
        im.failedImageView.setVisibility(View.GONE);
    }

    /**
     * A failed load hides the image and shows the failed picture.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view,
            FailReason failReason) {
        im.progressView.setVisibility(View.GONE);
        im.imageView.setVisibility(View.GONE);
        im.failedImageView.setVisibility(View.VISIBLE);
        im.failedImageView.setImageResource(R.drawable.chat_picture_failed);
    }

    /**
     * A finished load shows the loaded image and hides the other two views.
     */
    @Override
    public void onLoadingComplete(String imageUri, View view,
            Bitmap loadedImage) {
        im.failedImageView.setVisibility(View.GONE);
        im.imageView.setVisibility(View.VISIBLE);
        im.imageView.setImageBitmap(loadedImage);
        im.progressView.setVisibility(View.GONE);
    }
}

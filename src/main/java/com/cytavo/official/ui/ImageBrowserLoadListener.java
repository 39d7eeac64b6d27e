/*
 * Drives three views of the image browser from image-loader callbacks: the progress view, the
 * image view and the failed-image view. Each overridden callback hides the progress view. The
 * start of loading is not overridden, so it keeps the base class's empty behaviour.
 */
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
    final ImageBrowserActivity activity;
    ImageBrowserLoadListener(ImageBrowserActivity activity){
        this.activity=activity;
    }
    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        // A cancelled load hides the progress view and the failure picture but leaves imageView
        // untouched, so any earlier image stays as it was.
        activity.progressView.setVisibility(View.GONE);
        activity.failedImageView.setVisibility(View.GONE);
    }

    /**
     * A failed load hides the image and shows the failed picture.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view,
            FailReason failReason) {
        activity.progressView.setVisibility(View.GONE);
        activity.imageView.setVisibility(View.GONE);
        activity.failedImageView.setVisibility(View.VISIBLE);
        activity.failedImageView.setImageResource(R.drawable.chat_picture_failed);
    }

    /**
     * A finished load shows the loaded image and hides the other two views.
     */
    @Override
    public void onLoadingComplete(String imageUri, View view,
            Bitmap loadedImage) {
        activity.failedImageView.setVisibility(View.GONE);
        activity.imageView.setVisibility(View.VISIBLE);
        // The loader's bitmap is set directly on the activity's image view. The view argument is
        // not used, because all views come from the activity.
        activity.imageView.setImageBitmap(loadedImage);
        activity.progressView.setVisibility(View.GONE);
    }
}

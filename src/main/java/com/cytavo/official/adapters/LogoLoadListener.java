/*
 * Image-loading callback bound to a MessageAdapter whose completion handler only defers to the
 * default SimpleImageLoadingListener behavior.
 */
package com.cytavo.official.adapters;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class LogoLoadListener extends SimpleImageLoadingListener {
    final MessageAdapter owner;

    LogoLoadListener(MessageAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
    }
}

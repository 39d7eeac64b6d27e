/*
 * Shows a loaded image in StrategyDetailsUI.strategyImageView once the loader completes; start,
 * failure and cancel leave the view as it is.
 */
package com.cytavo.official.ui;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import android.graphics.Bitmap;
import android.view.View;

class StrategyImageLoadListener implements ImageLoadingListener {
    final StrategyDetailsUI ui;

    StrategyImageLoadListener(StrategyDetailsUI ui) {
        this.ui = ui;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason reason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The bitmap always goes to strategyImageView, whatever view the loader passes in.
        ui.strategyImageView.setImageBitmap(loadedImage);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}

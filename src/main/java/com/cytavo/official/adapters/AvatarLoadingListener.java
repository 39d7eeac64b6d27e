/*
 * Image loading callback for a member row's background image. When a bitmap arrives, it goes
 * unchanged into the row's logo view, and a blurred copy is drawn into the loading view if that
 * view is an ImageView. The start, failure and cancel callbacks do nothing.
 */
package com.cytavo.official.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.cytavo.official.util.BitmapUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class AvatarLoadingListener implements ImageLoadingListener {
    final AccostMembersAdapter adapter;
    /**
     * Captured when the row was bound, so the logo updated is the one in the row that started this
     * load.
     */
    final AccostMembersAdapter.AccostViewHolder      holder;

    AvatarLoadingListener(final AccostMembersAdapter adapter, final AccostMembersAdapter.AccostViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap changes neither view.
        if (loadedImage != null) {
            holder.logoView.setImageBitmap(loadedImage);
            if(view instanceof ImageView) {
                BitmapUtils.setBlurredImage(adapter.context, loadedImage, (ImageView)view);
            }
          
        }
        
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}

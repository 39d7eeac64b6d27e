/*
 * On each global layout pass, fits activity.blurSource to blurBackgroundView and sets a blurred
 * copy of the result as that view's background.
 */
package com.cytavo.official.ui;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;

import com.cytavo.official.util.BitmapUtils;

class GlobalLayoutBlurListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ProfilesActivity activity;
    GlobalLayoutBlurListener(ProfilesActivity activity){
        this.activity=activity;
    }
    @Override
    public void onGlobalLayout() {
        if (activity.blurSource != null) {
            // A missing source bitmap or a null fit result leaves the background unchanged.
            Bitmap overlay = BitmapUtils.fitToView(activity.blurSource, activity.blurBackgroundView);
            if (overlay != null) {
                // 生成模糊背景图
                BitmapUtils.setScaledBlurredBackground(activity.mContext, overlay, activity.blurBackgroundView, 6.0F, 4.0F);
            }
        }
    }

}

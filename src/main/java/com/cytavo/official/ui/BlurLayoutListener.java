/*
 * Scales the activity's avatar bitmap to fit the content view on each global layout pass, then
 * sets a blurred copy as that view's background.
 */
package com.cytavo.official.ui;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;

import com.cytavo.official.util.BitmapUtils;

class BlurLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final OtherPeopleActivity activity;

    BlurLayoutListener(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Nothing happens until avatarBitmap is set, and a null result from fitToView also skips
        // the blur, so the background is left unchanged.
        if (activity.avatarBitmap != null) {
            Bitmap fitBitmap = BitmapUtils.fitToView(activity.avatarBitmap,
                    activity.contentView);
            if (fitBitmap != null) {
                // Runs again on every layout pass it receives, redoing the fit and the blur each
                // time.
                BitmapUtils.setScaledBlurredBackground(activity.context,
                        fitBitmap, activity.contentView, 6.0F, 4.0F);
            }
        }
    }
}

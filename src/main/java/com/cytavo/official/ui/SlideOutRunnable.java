package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.lbs.R;
import com.nineoldandroids.animation.ObjectAnimator;
import com.cytavo.official.util.DensityUtil;

/**
 * Moves both panels back into place from the left.
 */
class SlideOutRunnable implements Runnable {
    final AddInfoActivity activity;

    SlideOutRunnable(AddInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Mirror of SlideInRunnable with negative starts: left from -500 dp, right from -78 dp, both
     * ending at 0. Values are scaled by dpToPx.
     */
    @Override
    public void run() {
        activity.findViewById(R.id.tv_select).setVisibility(View.VISIBLE);

        ObjectAnimator.ofFloat(activity.leftPanel, "translationX", new float[] {
                -DensityUtil.dpToPx(activity.mContext, 500.0F), 0.0F })
                .setDuration(0L)
                .start();

        ObjectAnimator.ofFloat(activity.rightPanel, "translationX", new float[] {
                -DensityUtil.dpToPx(activity.mContext, 78.0F), 0.0F })
                .setDuration(0L)
                .start();

        activity.hintView.setVisibility(View.GONE);
    }
}

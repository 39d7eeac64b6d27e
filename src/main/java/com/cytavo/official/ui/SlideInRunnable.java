package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.lbs.R;
import com.nineoldandroids.animation.ObjectAnimator;
import com.cytavo.official.util.DensityUtil;

/**
 * Moves both panels back into place from the right.
 */
class SlideInRunnable implements Runnable {
    final AddInfoActivity activity;

    SlideInRunnable(AddInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Both panels' translationX values end at 0, the left starting from 78 dp and the right from
     * 500 dp. dpToPx scales the dp values to pixels for the screen density.
     */
    @Override
    public void run() {
        activity.findViewById(R.id.tv_select).setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(activity.leftPanel, "translationX", new float[] {
                DensityUtil.dpToPx(activity.mContext, 78.0F), 0.0F })
                .setDuration(0L)
                .start();

        ObjectAnimator.ofFloat(activity.rightPanel, "translationX", new float[] {
                DensityUtil.dpToPx(activity.mContext, 500.0F), 0.0F })
                .setDuration(0L)
                .start();

        activity.hintView.setVisibility(View.GONE);
    }
}

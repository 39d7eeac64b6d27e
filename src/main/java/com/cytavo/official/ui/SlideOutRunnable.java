package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.lbs.R;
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
     * ending at 0. Values are scaled by dip2px.
     */
    @Override
    public void run() {
        activity.findViewById(R.id.tv_select).setVisibility(View.VISIBLE);

        com.b.a.m.a(activity.leftPanel, "translationX", new float[] {
                -DensityUtil.dip2px(activity.mContext, 500.0F), 0.0F })
                .a_(0L)
                .a();

        com.b.a.m.a(activity.rightPanel, "translationX", new float[] {
                -DensityUtil.dip2px(activity.mContext, 78.0F), 0.0F })
                .a_(0L)
                .a();

        activity.hintView.setVisibility(View.GONE);
    }
}

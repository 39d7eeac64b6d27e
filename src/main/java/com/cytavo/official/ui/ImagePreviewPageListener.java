/*
 * Keeps the page counter text in step with the image preview pager; only page selection is
 * handled.
 */
package com.cytavo.official.ui;

import android.support.v4.view.ViewPager;
import android.widget.TextView;

/**
 * <p>
 * 当滑动图片浏览的时候,触发更新当前图片编号
 * </p>
 * 
 */
class ImagePreviewPageListener implements ViewPager.OnPageChangeListener {
    final ImagePreviewActivity activity;
    final TextView tv;

    ImagePreviewPageListener(ImagePreviewActivity activity, TextView tv) {
        this.activity = activity;
        this.tv = tv;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // position is zero-based, so selecting the first of 5 images shows 1/5. The total is read
        // from activity.imageCount at each change.
        tv.setText(String.valueOf(position + 1) + "/" + activity.imageCount);
    }

}

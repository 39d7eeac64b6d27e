/*
 * Fades the topbar in as the scroll view moves. The scroll offset divided by the title bar's
 * height gives an alpha: the bar and its opaque title view take that alpha, and the transparent
 * title view takes the remainder. Once scrolled one bar height or more, the bar is fully opaque.
 */
package com.cytavo.official.ui;

import android.os.Build;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.pullableview.PullableScrollView;

/**
 * Scrolls: the topbar background goes from transparent to opaque.
 */
class ScrollTitleFadeListener implements PullableScrollView.OnScrollChangedListener {
    final OtherPeopleActivity activity;

    ScrollTitleFadeListener(OtherPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(PullableScrollView scrollView, int x, int y, int oldx, int oldy) {
        int height = activity.titleBar.getHeight();

        // For example, a height of 100 and a y of 40 give alpha 0.4: the bar and the opaque view
        // are set to 0.4, and the transparent view to 0.6.
        float alpha = y / (float) height;
        // View.setAlpha exists only from API 11. Older devices instead switch between the title
        // background color and a transparent one, and swap which title view is visible.
        if (Build.VERSION.SDK_INT >= 11) {
            // At or beyond one bar height the alphas are pinned to 0 and 1, so a ratio above 1 is
            // not applied.
            if (y >= height) {
                activity.titleBar.setAlpha(1);
                activity.transparentTitleView.setAlpha(0);
                activity.opaqueTitleView.setAlpha(1);
            } else {
                activity.titleBar.setAlpha(alpha);
                activity.transparentTitleView.setAlpha(1 - alpha);
                activity.opaqueTitleView.setAlpha(alpha);
            }
        } else {
            if (y >= height) {
                activity.titleBar.setBackgroundColor(activity.getResources().getColor(R.color.title_bg));
                activity.transparentTitleView.setVisibility(View.GONE);
                activity.opaqueTitleView.setVisibility(View.VISIBLE);
            } else {
                activity.titleBar.setBackgroundColor(activity.getResources().getColor(R.color.tran));
                activity.transparentTitleView.setVisibility(View.VISIBLE);
                activity.opaqueTitleView.setVisibility(View.GONE);
            }
        }
    }
}

/*
 * Fades the title bar in as the profile scrolls, using the vertical offset measured against the
 * title bar's height.
 */
package com.cytavo.official.ui;

import android.os.Build;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.pullableview.PullableScrollView;

class ProfileScrollListener implements PullableScrollView.OnScrollChangedListener {
    final ProfilesActivity activity;

    ProfileScrollListener(ProfilesActivity activity)
    {
        this.activity=activity;
    }
    @Override
    public void onScrollChanged(PullableScrollView scrollView, int x, int y, int oldx,
                                    int oldy) {
        int heightPixels = activity.titleLayout.getHeight();
        // Alpha grows linearly: with a 100-pixel title bar, y=40 gives 0.4, and from y=100 onward
        // it stays at 1.
        float scale = (float) y / heightPixels;
        if (Build.VERSION.SDK_INT >= 11) {
            if (y >= heightPixels) {
                activity.titleLayout.setAlpha(1);
            } else {
                activity.titleLayout.setAlpha(scale);
            }
        } else {
            // Below API 11, where setAlpha does not exist, the bar switches between the title
            // colour and the transparent colour at the same threshold.
            if (y >= heightPixels) {
                activity.titleLayout.setBackgroundColor(activity.getResources().getColor(R.color.title_bg));
            } else {
                activity.titleLayout.setBackgroundColor(activity.getResources().getColor(R.color.tran));
            }
        }

    }
}

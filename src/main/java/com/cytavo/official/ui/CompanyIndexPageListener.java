/*
 * Keeps the activity's extraViewContainer in step with the selected pager page. It shows the
 * page's extra view when there is one and hides the container when there is not.
 */
package com.cytavo.official.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

class CompanyIndexPageListener implements ViewPager.OnPageChangeListener {
    final CompanyIndexUI activity;

    CompanyIndexPageListener(CompanyIndexUI activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The page is looked up by position in the adapter's pages array. A null entry, or a
        // finishing activity, leaves the container unchanged.
        CompanyIndexUI.CompanyIndexPage page = this.activity.pagerAdapter.pages[position];
        if ((page != null) && (!this.activity.isFinishing())) {
            View view = page.getExtraView();
            if (view != null) {
                // Clearing first leaves only the current page's view in the container, and it
                // detaches a view that is selected again, since Android's addView rejects a child
                // that already has a parent.
                this.activity.extraViewContainer.removeAllViews();
                this.activity.extraViewContainer.addView(view);
                // 0 is View.VISIBLE and 8 is View.GONE.
                this.activity.extraViewContainer.setVisibility(0);
            } else {
                this.activity.extraViewContainer.setVisibility(8);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}

/*
 * Pager adapter that shows the views held in the SchoolListUI's pageViews list, one page per
 * entry, and adds them to and removes them from the pager's container.
 */
package com.cytavo.official.ui;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 学校viewpager adapter
 */
class SchoolPagerAdapter extends PagerAdapter {

    final SchoolListUI activity;

    SchoolPagerAdapter(SchoolListUI activity) {
        this.activity = activity;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the page view itself as the
        // page key.
        return view == object;
    }

    @Override
    public int getCount() {
        return activity.pageViews.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is looked up by position rather than taken from the passed object, so pageViews
        // must keep its order while pages are shown.
        container.removeView(activity.pageViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(activity.pageViews.get(position));
        return activity.pageViews.get(position);
    }

}

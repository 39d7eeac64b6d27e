/*
 * Serves the swipe screen's pages straight from activity.fragments, so the page count and each
 * page follow that list; each entry is cast to Fragment and must be one.
 */
package com.cytavo.official.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

class SwipePagerAdapter extends FragmentPagerAdapter {

    final BaseSwipeActivity activity;

    SwipePagerAdapter(BaseSwipeActivity act, FragmentManager fm) {
        super(fm);
        activity = act;
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }

    // 返回 POSITION_NONE(-2)，数据刷新时重建页面
    @Override
    public int getItemPosition(Object objcet) {
        return -2;
    }
}

package com.cytavo.official.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.af;
import android.support.v4.app.x;

/**
 * Pager over activity.fragments. The list is read on every call, so changes to it take effect once
 * the adapter is refreshed.
 */
class SwipePagerAdapter extends af {

    final BaseSwipeActivity activity;

    SwipePagerAdapter(BaseSwipeActivity act, x fm) {
        super(fm);
        activity = act;
    }

    @Override
    public Fragment a(int position) {
        // position must be less than fragments.size(). Each entry is cast to Fragment.
        return (Fragment) activity.fragments.get(position);
    }

    @Override
    public int b() {
        return activity.fragments.size();
    }

    // 返回 POSITION_NONE(-2)，数据刷新时重建页面
    @Override
    public int a(Object objcet) {
        return -2;
    }
}

/*
 * Reacts to the swipe deck of a DashanSwitchFragment. Each removed card moves the fragment's
 * previousMember into currentMember. A left or right exit logs an analytics event and sends the
 * ignore or interest request. When the card count read at exit is zero, the next page is requested
 * by increasing the shared pageIndex.
 */
package com.cytavo.official.fragments;

import android.annotation.TargetApi;
import android.os.Build;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.AccostMembersResponseBean;
import com.umeng.analytics.MobclickAgent;

class CardSwipeCallback implements BaseSwitchFragment.SwipeListener {
    final DashanSwitchFragment fragment;

    CardSwipeCallback(DashanSwitchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void removeFirstObjectInAdapter() {
        // The member saved at the previous removal becomes the current one; when none was saved,
        // currentMember keeps its value.
        if (fragment.previousMember != null) {
            fragment.currentMember = fragment.previousMember;
        }
        // initViews() is read only while dataList has entries; otherwise previousMember is set to
        // null.
        if (fragment.dataList.size() > 0) {
            fragment.previousMember = fragment.initViews().get(0);
        } else {
            fragment.previousMember = null;
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onLeftCardExit(Object dataObject) {
        int count = fragment.getCardCount();
        MobclickAgent.onEvent(fragment.context, fragment.context.getResources()
                .getString(R.string.Dashan_switch_left_ignore));
        fragment.sendIgnoreRequest();
        // The count is read before the request is sent. For example, with pageIndex 2 and count 0,
        // page 3 is loaded for the same accostType.
        if (count == 0) {
            fragment.pageIndex++;
            fragment.loadMembers(true, fragment.accostType, fragment.pageIndex);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onRightCardExit(Object dataObject) {
        int count = fragment.getCardCount();
        MobclickAgent.onEvent(fragment.context, fragment.context.getResources()
                .getString(R.string.Dashan_switch_right_like));
        fragment.sendInterestRequest();
        if (count == 0) {
            fragment.pageIndex++;
            fragment.loadMembers(true, fragment.accostType, fragment.pageIndex);
        }
    }

    @Override
    public void onAdapterAboutToEmpty(int itemsInAdapter) {

    }

    @Override
    public void onScroll(float scrollProgressPercent) {

    }
}

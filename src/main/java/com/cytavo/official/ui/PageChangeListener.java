/*
 * Keeps a swipe screen's tab indicator and current index in step with its ViewPager and broadcasts
 * each page change on the default EventBus. A selection stores the index, moves the tab, calls the
 * activity's change hook, and posts the new index plus an EndorseTagResponseBean. For swipeType 0
 * it also posts an invite-success event when preferences report a new one.
 */
package com.cytavo.official.ui;

import android.support.v4.view.ViewPager;

import com.cytavo.official.bean.EndorseTagResponseBean;
import com.cytavo.official.bean.InviteSuccessBus1;
import com.cytavo.official.eventbus.SwipeChangeCurrentIndexEvent;
import com.cytavo.official.util.AppPreferences;

import de.greenrobot.event.EventBus;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final BaseSwipeActivity activity;

    /**
     * Stays true until the first scroll callback at page 0 has replayed a selection; after that,
     * scrolling at page 0 no longer fires onPageSelected.
     */
    boolean firstSelection;

    PageChangeListener(BaseSwipeActivity act) {
        activity = act;
        firstSelection = true;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        // 首次滚动到第一页时补发一次选中事件
        if (arg0 == 0 && firstSelection) {
            firstSelection = !firstSelection;
            onPageSelected(arg0);
        }
    }

    /**
     * 处理 滚动界面切换事件
     */
    @Override
    public void onPageSelected(int arg0) {
        // The index is stored first so that onCurrentIndexChanged and the posted event both see
        // the new page.
        activity.currentIndex = arg0;
        activity.tabIndicator.setCurrentTab(arg0);
        activity.onCurrentIndexChanged();
        
        SwipeChangeCurrentIndexEvent switchEvent = new SwipeChangeCurrentIndexEvent();
        switchEvent.setCurrentIndex(activity.currentIndex);
        EventBus.getDefault().post(switchEvent);
        EventBus.getDefault().post(new EndorseTagResponseBean());
        
        if (activity.swipeType == 0 ) {
            if (AppPreferences.getInstance(
                    activity.getApplicationContext()).hasNewInviteSuccess()) 
            {
                InviteSuccessBus1 flag1 = new InviteSuccessBus1();
                EventBus.getDefault().post(flag1);
            }
        }
    }

}

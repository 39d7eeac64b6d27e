/*
 * Connects the pull-to-refresh gestures around the swipe pager to the activity. Pulling down
 * refreshes the current page in place. Pulling up posts a LoadNextEvent tagged with the activity's
 * currentClassName for subscribers to match.
 */
package com.cytavo.official.ui;

import android.support.v4.view.ViewPager;

import com.cytavo.official.eventbus.LoadNextEvent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import de.greenrobot.event.EventBus;

class PullRefreshListener3 implements PullToRefreshBase.OnRefreshListener2<ViewPager> {

    final BaseSwipeActivity activity;

    PullRefreshListener3(BaseSwipeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ViewPager> refreshView) {
        activity.refreshCurrentPage();

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ViewPager> refreshView) {
        // 加载下一页
        LoadNextEvent loadNextEvent = new LoadNextEvent();
        loadNextEvent.classname = activity.currentClassName;
        EventBus.getDefault().post(loadNextEvent);
    }
}

/*
 * Closes the screen that hosts a BaseSwipeFragment when the user pulls its PullToRefreshLayout2
 * upward; pulling down does nothing.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.ui.BaseSwipeActivity;
import com.cytavo.official.widget.pullableview.PullToRefreshLayout2;

class BaseSwipeRefreshListener implements PullToRefreshLayout2.PullRefreshListener {
    final BaseSwipeFragment fragment;

    BaseSwipeRefreshListener(BaseSwipeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDown(PullToRefreshLayout2 pullToRefreshLayout2) {

    }

    @Override
    public void onPullUp(PullToRefreshLayout2 pullToRefreshLayout2) {
        // A BaseSwipeActivity host gets swipe-back turned on again before it is finished; any
        // other host is just finished.
        if (fragment.getActivity() instanceof BaseSwipeActivity) {
            ((BaseSwipeActivity) fragment.getActivity()).setSwipeBackEnable(true);
        }
        fragment.getActivity().finish();
        // Ends the layout's load-more state once finish has been requested.
        fragment.refreshLayout.loadMoreFinish(0);
    }
}

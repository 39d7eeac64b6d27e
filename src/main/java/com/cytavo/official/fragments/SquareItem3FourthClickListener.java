/*
 * Item3 click handler held by the category pager adapter. Its body is the same as
 * SquareItem3ClickListener: it passes the tagged item's redirect type, URL and flag to the
 * fragment's startTargetActivity.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.bean.LoadHomePageResponseBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Item3单击事件，按跳转信息打开对应页面
 */
class SquareItem3FourthClickListener implements View.OnClickListener {
    final SquareFragment.CategoryPagerAdapter holder;

	SquareItem3FourthClickListener(SquareFragment.CategoryPagerAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
        final LoadHomePageResponseBean.Item3 item = (LoadHomePageResponseBean.Item3) v.getTag();
        // A view with no tag is skipped, so the click ends without opening anything.
        if (item != null) {
            this.holder.fragment.startTargetActivity(
                    this.holder.fragment.getActivity(), item.redirectType,
                    item.redirectUrl, item.redirectFlag);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}

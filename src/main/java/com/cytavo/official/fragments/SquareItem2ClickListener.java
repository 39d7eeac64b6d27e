/*
 * Item2 click handler held by the ad pager adapter. It opens the page given by the item's redirect
 * type, URL and flag, reaching startTargetActivity through the adapter's fragment field.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.bean.LoadHomePageResponseBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Item2单击事件，按跳转信息打开对应页面
 */
class SquareItem2ClickListener implements View.OnClickListener {
    final SquareFragment.AdPagerAdapter holder;

	SquareItem2ClickListener(SquareFragment.AdPagerAdapter holder) {
        this.holder = holder;
    }

    @Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		LoadHomePageResponseBean.Item2 item = (LoadHomePageResponseBean.Item2) v.getTag();
        // A view with no tag does nothing, and the exit call still runs.
        if (item != null) {
            this.holder.fragment.startTargetActivity(
                    this.holder.fragment.getActivity(), item.redirectType,
                    item.redirectUrl, item.redirectFlag);
		}
        NBSEventTraceEngine.onClickEventExit();
	}
}

/*
 * Applies a filter picked from the menu. It calls toggleFilterMenu, copies the bean's filter id,
 * type and info plus the tag into the ChanceSwitchConditionUI, then calls loadFilters(false) and
 * fetches jobs.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.bean.MessageIndexBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 
 * 过滤列表项的点击监听事件
 * 
 */
class FilterItemClickListener implements View.OnClickListener {

	private final ChanceSwitchConditionUI owner;
	private final MessageIndexBean bean;
	private final String tag;

	FilterItemClickListener(ChanceSwitchConditionUI owner,
			MessageIndexBean bean, String tag) {
		this.owner = owner;
		this.bean = bean;
		this.tag = tag;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		owner.toggleFilterMenu();
		owner.filterId = bean.getFilterInfo().getFilterId();
		owner.filterType = bean.getFilterInfo().getFilterType();
		owner.filterTag = tag;
		owner.filterInfo = bean.getFilterInfo();
		owner.loadFilters(false);
		// A cursor of 0 starts paging from the beginning, unlike swipe exits, which pass the last
		// card's update time.
		owner.loadJobs(0L);
		NBSEventTraceEngine.onClickEventExit();
	}
}

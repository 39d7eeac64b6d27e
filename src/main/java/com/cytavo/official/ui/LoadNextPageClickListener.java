/*
 * A footer click handler that loads the next page of the collect list on tab 0. It hides the
 * footer, shows the loading layout, advances nextPage and sends nextRequest through loadList.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LoadNextPageClickListener implements View.OnClickListener {

	LoadNextPageClickListener(MyCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (activity.tabType == 0) {
			// A visible loading layout means a load is running, so this returns to avoid a second
			// request. The exit call keeps the tracing calls paired.
			if (activity.loadingLayout.getVisibility() == View.VISIBLE) {
				NBSEventTraceEngine.onClickEventExit();
				return;
			}

			activity.footerView.setVisibility(View.GONE);
			activity.loadingLayout.setVisibility(View.VISIBLE);
			// Example: nextPage 2 becomes 3, and that value is written into nextRequest.page.
			activity.nextPage = activity.nextPage + 1;
			activity.nextRequest.page = activity.nextPage;
			activity.canLoadMore = false;
			activity.loadList(activity.nextRequest, 2, false, 0);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	
	final MyCollectActivity activity;
}

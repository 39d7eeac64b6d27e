package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.bean.DiscoverFeed;
import com.cytavo.official.http.NewResponseListBean;
import com.cytavo.official.http.ResponseHandler;

/**
 * Shows one page of the discover feed; a failed next page is asked for again next time.
 */
class DiscoverFeedCallback extends ResponseHandler<DiscoverFeed> {
	final DiscoverUI ui;

	DiscoverFeedCallback(DiscoverUI ui) {
		this.ui = ui;
	}

	@Override
	public void onListSuccess(NewResponseListBean<DiscoverFeed> list) {
		ui.refreshListView.m();
		ui.showFeed(list.responseList);
	}

	@Override
	public void onFailure(String error) {
		ui.refreshListView.m();
		if (ui.loadMode == 1) {
			ui.page -= 1;
		}
		ui.footerLoadingView.setVisibility(View.GONE);
		ui.footerMoreView.setVisibility(View.VISIBLE);
	}
}

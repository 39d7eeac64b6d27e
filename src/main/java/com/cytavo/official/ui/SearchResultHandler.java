/*
 * Applies search status codes on the handler's thread. 10001 refreshes the result list and footer,
 * 10002 and 10003 end loading and update the button state, and the four tab codes reset the tab
 * bar.
 */
package com.cytavo.official.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class SearchResultHandler extends Handler {

	final SearchActivity activity;

	SearchResultHandler(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// results received
		case 10001:
			activity.closeLoadingDialog();
			if (activity.loader != null)
				activity.loader.m();
			// Fewer than 30 new results, or none at all, passes false to setLastUpdateLabel; 30 or
			// more passes true.
			if (activity.newResults == null
					|| activity.newResults.size() < 30) {
				activity.setLastUpdateLabel(false);
			} else {
				activity.setLastUpdateLabel(true);
			}
			activity.resultContainer.setVisibility(View.VISIBLE);
			activity.footerLoading.setVisibility(View.GONE);
			activity.footerLoadMore.setVisibility(View.VISIBLE);
			activity.changeButton(0);
			activity.resultAdapter.notifyDataSetChanged();
			break;
		// empty result
		case 10002:
			activity.closeLoadingDialog();
			if (activity.loader != null)
				activity.loader.m();
			// An empty later page keeps the rows already shown; only an empty first page clears
			// them and sets the not-found text.
			if (activity.page == 1) {
				activity.resultList.clear();
				activity.emptyText.setText("抱歉，没有找到符合条件的职位");
				activity.changeButton(1);
			}
			break;
		case 10003:
			activity.closeLoadingDialog();
			if (activity.loader != null)
				activity.loader.m();
			// With no network, results are cleared whatever the page.
			activity.resultList.clear();
			activity.changeButton(2);
			break;
		// search tab switched
		case 1004:
		case 1002:
		case 1003:
		case 1005:
			// These codes arrive 100 ms after each tab tap in SearchTabClickListener.
			activity.tabBar.reset();
			break;
		default:
			break;
		}
	}

}

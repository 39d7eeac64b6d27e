/*
 * Lets a pull-up gesture close the job detail screen. closedByPull is set before finish, and
 * loadMoreFinish(0) then reports the load as finished to the layout.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.pullableview.PullToRefreshLayout2;

class JobInfoRefreshListener implements PullToRefreshLayout2.PullRefreshListener {

	final GoudaJobInfoUI jobInfoUI;
	
	JobInfoRefreshListener(GoudaJobInfoUI jobInfoUI) {
		super();
		this.jobInfoUI = jobInfoUI;
	}

	@Override
	public void onPullDown(PullToRefreshLayout2 pullToRefreshLayout) {
	}

	@Override
	public void onPullUp(PullToRefreshLayout2 pullToRefreshLayout) {
		jobInfoUI.closedByPull = true;
		jobInfoUI.finish();
		jobInfoUI.refreshLayout.loadMoreFinish(0);
	}

}

/*
 * On pull-to-refresh, loads the next endorser page for the current tag, using the page number
 * EndorserTagCallback advances after each successful load.
 */
package com.cytavo.official.ui;

import com.cytavo.util.view.RefreshLayoutT;

class RefreshListener implements RefreshLayoutT.OnRefreshListener {
	final ProfilesActivity activity;

	RefreshListener(ProfilesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// 加载更多
		activity.loadEndorsers(activity.endorserData.tagId, activity.endorserPage);
	}
}

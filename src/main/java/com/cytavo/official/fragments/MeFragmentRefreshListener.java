/*
 * Handles a pull-to-refresh on the profile screen. When the host is NewCytavoOfficialMainActivity,
 * it reloads the user info, the avatar request, the HR tabs for HR users, the message badge and
 * the unread count. Load-more does nothing.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.database.UserTypeManager;
import com.cytavo.official.ui.NewCytavoOfficialMainActivity;
import com.cytavo.official.widget.pullableview.PullToRefreshLayout;

class MeFragmentRefreshListener implements PullToRefreshLayout.OnRefreshListener {
	final MeFragment fragment;

	MeFragmentRefreshListener(MeFragment baseFragment) {
		fragment = baseFragment;
	}

	@Override
	public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
		// refresh data
		if (fragment.getActivity() instanceof NewCytavoOfficialMainActivity) {
			NewCytavoOfficialMainActivity activity = (NewCytavoOfficialMainActivity) fragment.getActivity();
			activity.refreshUserInfo();
			fragment.requestMeHead();

			if (UserTypeManager.getInstance().isHr()) {
				activity.refreshHrTabs();
			}

			activity.refreshMessageBadge();
			activity.refreshUnreadCount();
		}
		// This call sits outside the activity check, so the pull layout is finished even when the
		// host is some other activity.
		fragment.refreshLayout.refreshFinish(0);
	}

	@Override
	public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

	}
}

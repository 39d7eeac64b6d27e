package com.cytavo.official.ui;

import android.widget.TabHost;

/**
 * Shows the fragment of the tab the TabHost switched to.
 */
class MainTabChangeListener implements TabHost.OnTabChangeListener {
	final NewCytavoOfficialMainActivity activity;

	MainTabChangeListener(NewCytavoOfficialMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabChanged(String tabId) {
		activity.showTabFragment(tabId);
	}
}

package com.cytavo.official.ui;

import android.widget.RadioGroup;

/**
 * A tap on the tab bar switches the TabHost to that button's tab.
 */
class MainTabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final NewCytavoOfficialMainActivity activity;

	MainTabCheckedListener(NewCytavoOfficialMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.onTabRadioChecked(checkedId);
	}
}

/*
 * Switches the main activity's tab in response to three broadcast actions. Each action moves both
 * the tab host and the matching radio button so they show the same tab, and unknown actions are
 * ignored.
 */
package com.cytavo.official.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;

import com.cytavo.lbs.R;

class MainTabReceiver extends BroadcastReceiver {

	final NewCytavoOfficialMainActivity activity;

	MainTabReceiver(final NewCytavoOfficialMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("to_message_fragemt_action")) {
			activity.tabHost.setCurrentTabByTag("message");
			RadioButton rb = (RadioButton) activity.findViewById(R.id.radio_message);
			rb.setChecked(true);
		} else if (action.equals("to_message_fragemt_notify_action")) {
			RadioButton rb = (RadioButton) activity.findViewById(R.id.radio_message);
			// Only this action sets messageTabMode to 2, and it does so before switching to the
			// message tab.
			activity.messageTabMode = 2;
			activity.tabHost.setCurrentTabByTag("message");
			rb.setChecked(true);
		} else if (action.equals("to_me_fragemt_action")) {
			activity.tabHost.setCurrentTabByTag("me");
			RadioButton rb = (RadioButton) activity.findViewById(R.id.radio_me);
			rb.setChecked(true);
		}
	}

}

/*
 * Opens the contact search screen, but only when friend groups exist. The groups are passed
 * through the app-wide CytavoApp instance rather than the intent, and then the open animation
 * plays.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.util.DensityUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ContactsSearchClickListener implements View.OnClickListener {

	ContactsSearchClickListener (MyContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (!activity.friendGroups.isEmpty()) {
			// This is set before startActivity, so the groups are in place when the search screen
			// starts.
			CytavoApp.getInstance().friendGroups = activity.friendGroups;
			Intent intent = new Intent(activity.mContext,
					MyContactsSearchActivity.class);
			activity.startActivity(intent);
			DensityUtil.startOpenAnimation(activity);
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	final MyContactsActivity activity;
}

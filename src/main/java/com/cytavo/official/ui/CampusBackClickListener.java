package com.cytavo.official.ui;

import android.app.Activity;
import android.view.View;

/**
 * The title bar's back of the campus lists.
 */
class CampusBackClickListener implements View.OnClickListener {
	final Activity activity;

	CampusBackClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}
}

package com.cytavo.official.ui;

import android.view.View;

/**
 * The detail's collect button: collects the job, or cancels a collected one.
 */
class JobInfoFavClickListener implements View.OnClickListener {

	final GoudaJobInfoUI activity;

	JobInfoFavClickListener(GoudaJobInfoUI activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.collect();
	}
}

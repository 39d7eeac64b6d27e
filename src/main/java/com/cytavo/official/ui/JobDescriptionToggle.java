/*
 * Runnable that shows the description's expand button only when the description text spans five or
 * more lines, and hides it otherwise.
 */
package com.cytavo.official.ui;

import android.view.View;

class JobDescriptionToggle implements Runnable {
	final JobInfoHandler2 holder;

	JobDescriptionToggle(JobInfoHandler2 holder) {
		this.holder = holder;
	}

	public void run() {
		if (holder.activity.descriptionText.getLineCount() >= 5) {
			holder.activity.descriptionExpandButton.setVisibility(View.VISIBLE);
		} else {
			holder.activity.descriptionExpandButton.setVisibility(View.GONE);
		}
	}
}

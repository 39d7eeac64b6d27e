/*
 * When the endorser dialog closes, resets paging to page 1 and empties the cached endorser list so
 * the next opening starts from the first page.
 */
package com.cytavo.official.ui;

import android.content.DialogInterface;

class EndorsersDismissListener implements DialogInterface.OnDismissListener {
	final ProfilesActivity activity;

	EndorsersDismissListener(ProfilesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// 清空缓存
		activity.endorserPage = 1;
		activity.endorserData.endorsers.clear();
	}
}

/*
 * UI-thread step for a failed member removal on the interested list: it shows the network_null
 * string as a short toast, then hides the fragment's loading indicator.
 */
package com.cytavo.official.fragments;

import android.widget.Toast;

import com.cytavo.lbs.R;

class InterestedListRemoveMemberNetworkErrorRunnable implements Runnable {
	final InterestedListRemoveMemberCallback parent;

	InterestedListRemoveMemberNetworkErrorRunnable(InterestedListRemoveMemberCallback parent_) {
		parent = parent_;
	}

	@Override
	public void run() {
		Toast.makeText(parent.fragment.context, parent.fragment.getString(R.string.network_null),
				Toast.LENGTH_SHORT).show();
		parent.fragment.hideLoading();
	}
}

/*
 * Forwards the adapter's per-row interest and ignore actions to the fragment's accostInterest and
 * accostIgnore, passing the row position and the member uid unchanged.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.adapters.InterestedMembersAdapter;

class InterestedInMeAdapterListener implements InterestedMembersAdapter.OnInterestActionListener {
	final DashanInterestedInMeListFragment fragment;

	InterestedInMeAdapterListener(DashanInterestedInMeListFragment fragment_) {
		fragment = fragment_;
	}

	@Override
	public void onInterest(int position, int uid) {
		fragment.accostInterest(position, uid);
	}

	@Override
	public void onIgnore(int position, int uid) {
		fragment.accostIgnore(position, uid);
	}
}

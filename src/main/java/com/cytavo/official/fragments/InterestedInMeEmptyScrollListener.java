/*
 * Scroll-state listener for the interested-in-me list. Its start and end callbacks are both empty,
 * so attaching it causes no action on scroll.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.widget.pullableview.PullableListView;

class InterestedInMeEmptyScrollListener implements PullableListView.OnListScrollStateListener {
	final DashanInterestedInMeListFragment fragment;

	InterestedInMeEmptyScrollListener(DashanInterestedInMeListFragment fragment_) {
		fragment = fragment_;
	}

	@Override
	public void onScrollEnd(int lastItem) {

	}

	@Override
	public void onScrollStart(int lastItem) {

	}

}

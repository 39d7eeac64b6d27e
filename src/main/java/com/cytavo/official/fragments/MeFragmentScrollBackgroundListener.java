/*
 * Switches the title bar background as the scroll view moves: at or past the base-info height
 * minus the top-bar height it uses title_bg, and below that it uses tran. This is the same
 * threshold the alpha listener uses.
 */
package com.cytavo.official.fragments;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.pullableview.PullableScrollView;

class MeFragmentScrollBackgroundListener implements PullableScrollView.OnScrollChangedListener {
	final MeFragment fragment;

	MeFragmentScrollBackgroundListener(MeFragment baseFragment) {
		fragment = baseFragment;
	}

	@Override
	public void onScrollChanged(PullableScrollView view, int l, int t, int oldl, int oldt) {
		if (t >= (fragment.baseInfoLayout.getHeight() - fragment.topLayout.getHeight())) {
			fragment.titleLayout.setBackgroundColor(fragment.getResources().getColor(R.color.title_bg));
		} else {
			fragment.titleLayout.setBackgroundColor(fragment.getResources().getColor(R.color.tran));
		}
	}
}

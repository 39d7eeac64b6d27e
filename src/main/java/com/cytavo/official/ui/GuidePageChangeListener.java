/*
 * Shows the start button only on the last page of the guide.
 */
package com.cytavo.official.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The start button shows on the last page only.
 */
class GuidePageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final GuideActivity activity;

	GuidePageChangeListener(GuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		// With five pictures the last position is 4, so only page 4 shows the button.
		boolean last = position == GuideActivity.PAGE_IMAGES.length - 1;
		// INVISIBLE, not GONE, keeps the button's space so the layout does not shift between
		// pages.
		activity.startButton.setVisibility(last ? View.VISIBLE : View.INVISIBLE);
	}
}

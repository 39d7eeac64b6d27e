/*
 * Keeps scrollRange equal to the header height minus the indicator height after each layout (e.g.
 * 600 minus 120 gives 480) and records the indicator height. This work happens only when the value
 * changes, and the ViewPager is then placed at scrollRange so it sits just below the header.
 */
package com.cytavo.official.widget.stickynav;

import android.view.ViewTreeObserver;

import com.nineoldandroids.view.ViewHelper;

class StickyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final StickyNavLayout navLayout;

	StickyLayoutListener(StickyNavLayout nav) {
		navLayout = nav;
	}

	@Override
	public void onGlobalLayout() {
		int totalHeight = navLayout.headerView.getHeight();

		int scrollHeight = totalHeight
				- navLayout.indicatorView.getHeight();
		if (navLayout.scrollRange != scrollHeight) {
			navLayout.scrollRange = scrollHeight;
			navLayout.indicatorHeight = navLayout.indicatorView.getHeight();

			// 将ViewPager移动到头部可滑动区域之下
			int translationY = (int) ViewHelper.getTranslationY(navLayout.viewPager);
			if (translationY != navLayout.scrollRange) {
				ViewHelper.setTranslationY(navLayout.viewPager, navLayout.scrollRange);
			}
		}
	}
}

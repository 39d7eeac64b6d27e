/*
 * ViewPager that ignores any scrollTo past the second-to-last page, for example beyond x = 2160
 * with four 1080px pages, and every scroll while no adapter is set.
 */
package com.cytavo.official.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class MultiLevelViewPager extends ViewPager {

	public MultiLevelViewPager(Context context) {
		super(context);
	}

	public MultiLevelViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void scrollTo(int x, int y) {
		// 不允许滑动到最后一页
		if (getAdapter() != null && x <= (getWidth() * (getAdapter().getCount() - 2)))
			super.scrollTo(x, y);
	}
}

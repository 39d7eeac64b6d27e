/*
 * A ViewPager whose swiping is off by default and can be turned on with setScrollEnabled. While it
 * is off, the pager neither intercepts nor handles touches, so child views still receive them and
 * pages change only through code.
 */
package com.cytavo.official.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {
	private boolean scrollEnabled;

	public NoScrollViewPager(Context context) {
		super(context);

		this.scrollEnabled = false;
	}

	public NoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.scrollEnabled = false;
	}

	public void setScrollEnabled(boolean enabled) {
		this.scrollEnabled = enabled;
	}

	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// When disabled, returning false reports the touch as unhandled, so no drag starts.
		return this.scrollEnabled ? super.onTouchEvent(event) : false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return this.scrollEnabled ? super.onInterceptTouchEvent(event) : false;
	}

}

/*
 * ScrollView that reports scroll changes to a ScrollListener and can pass touches to a
 * GestureDetector.
 */
package com.cytavo.official.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

	GestureDetector gestureDetector;
	private ScrollListener scrollListener = null;

	public MyScrollView(Context context) {
		super(context);

	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public MyScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

	}

	public void setOnScrollListener(ScrollListener listener) {
		scrollListener = listener;
	}

	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			scrollListener.onScrolled(this, l, t, oldl, oldt);
		}
	}

	public boolean isAtTop() {
		return getScrollY() <= 0;
	}

	public boolean isAtBottom() {
		// True only at the exact offset where the last child's bottom plus the bottom padding
		// meets the view's bottom edge.
		return getScrollY() == getChildAt(getChildCount() - 1).getBottom()
				+ getPaddingBottom() - getHeight();
	}

	// A focused WebView or ListView child does not scroll this view to itself
	public void requestChildFocus(View child, View focused) {
		if (!(focused instanceof WebView) && !(focused instanceof ListView)) {
			super.requestChildFocus(child, focused);
		}
	}

	public interface ScrollListener {
		void onScrolled(MyScrollView scrollView, int l, int t,
				int oldl, int oldt);
	}

	public void setGestureDetector(GestureDetector gestureDetector) {
		this.gestureDetector = gestureDetector;
	}

	/**
	 * With a detector set, scrolling still runs through super, but the return value is the
	 * detector's.
	 */
	public boolean onTouchEvent(MotionEvent ev) {
		if (gestureDetector == null)
			return super.onTouchEvent(ev);
		super.onTouchEvent(ev);
		return gestureDetector.onTouchEvent(ev);
	}

	/**
	 * The detector sees each event before it is dispatched, and returning true claims every
	 * gesture whatever the children did with it.
	 */
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (gestureDetector != null)
			gestureDetector.onTouchEvent(ev);
		super.dispatchTouchEvent(ev);
		return true;
	}

}

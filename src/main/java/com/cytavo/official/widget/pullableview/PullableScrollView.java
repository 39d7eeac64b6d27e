/*
 * A ScrollView that counts as at its top when it is not scrolled, and at its bottom when its lower
 * edge reaches the child's height. It passes each scroll change to an optional listener after the
 * superclass has handled it.
 */
package com.cytavo.official.widget.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view for a PullToRefreshLayout that reports its scrolling.
 */
public class PullableScrollView extends ScrollView implements Pullable {

	/** Told the new and the old scroll position. */
	public interface OnScrollChangedListener {
		void onScrollChanged(PullableScrollView view, int l, int t, int oldl, int oldt);
	}

	private OnScrollChangedListener scrollListener;

	public PullableScrollView(Context context) {
		super(context);
	}

	public PullableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(OnScrollChangedListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			scrollListener.onScrollChanged(this, l, t, oldl, oldt);
		}
	}

	@Override
	public boolean canPullDown() {
		return getScrollY() == 0;
	}

	@Override
	public boolean canPullUp() {
		// With no child, pulling up is always allowed. Example: a child 1500 px tall in a view 600
		// px high allows a pull up once scrollY reaches 900.
		return getChildCount() == 0 || getScrollY() + getHeight() >= getChildAt(0).getHeight();
	}
}

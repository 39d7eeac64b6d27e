/*
 * Stand-in for Android-PullToRefresh's PullToRefreshScrollView: a ScrollView under a
 * pull-to-refresh header. Children given in XML go into the ScrollView.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

	public PullToRefreshScrollView(Context context) {
		super(context);
	}

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
		// The XML attributes are not passed to the ScrollView, unlike in the library.
		return new ScrollView(context);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (getRefreshableView() != null && getChildCount() >= 3) {
			getRefreshableView().addView(child, params);
		} else {
			super.addView(child, index, params);
		}
	}

	@Override
	protected boolean isReadyForPullStart() {
		return getRefreshableView().getScrollY() == 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ScrollView view = getRefreshableView();
		return view.getChildCount() == 0
				|| view.getScrollY() + view.getHeight() >= view.getChildAt(0).getHeight();
	}
}

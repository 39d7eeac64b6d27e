/*
 * Stand-in for Android-PullToRefresh's PullToRefreshExpandableListView: an ExpandableListView
 * (id android.R.id.list) under a pull-to-refresh header.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class PullToRefreshExpandableListView extends PullToRefreshAdapterViewBase<ExpandableListView> {

	public PullToRefreshExpandableListView(Context context) {
		super(context);
	}

	public PullToRefreshExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
		// The XML attributes are not passed to the list, unlike in the library.
		ExpandableListView list = new ExpandableListView(context);
		list.setId(android.R.id.list);
		return list;
	}
}

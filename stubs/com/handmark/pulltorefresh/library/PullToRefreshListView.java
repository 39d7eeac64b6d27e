/*
 * Stand-in for Android-PullToRefresh's PullToRefreshListView: a ListView (id android.R.id.list)
 * under a pull-to-refresh header.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshAdapterViewBase<ListView> {

	public PullToRefreshListView(Context context) {
		super(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		// The XML attributes are not passed to the list, unlike in the library.
		ListView list = new ListView(context);
		list.setId(android.R.id.list);
		return list;
	}
}

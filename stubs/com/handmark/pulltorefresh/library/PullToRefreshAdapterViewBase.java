/*
 * Stand-in for Android-PullToRefresh's PullToRefreshAdapterViewBase: the list members the app
 * calls on the pull-to-refresh view itself.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

public abstract class PullToRefreshAdapterViewBase<T extends AbsListView> extends PullToRefreshBase<T> {

	public PullToRefreshAdapterViewBase(Context context) {
		super(context);
	}

	public PullToRefreshAdapterViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(ListAdapter adapter) {
		((AdapterView<ListAdapter>) getRefreshableView()).setAdapter(adapter);
	}

	public final void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		getRefreshableView().setOnItemClickListener(listener);
	}

	/**
	 * The empty view is only handed to the list here; the library also moves it into its own
	 * wrapper layout over the list.
	 */
	public final void setEmptyView(View emptyView) {
		getRefreshableView().setEmptyView(emptyView);
	}

	@Override
	protected boolean isReadyForPullStart() {
		T view = getRefreshableView();
		return view.getCount() == 0
				|| (view.getFirstVisiblePosition() == 0 && view.getChildAt(0) != null
						&& view.getChildAt(0).getTop() >= 0);
	}

	@Override
	protected boolean isReadyForPullEnd() {
		T view = getRefreshableView();
		if (view.getCount() == 0) {
			return true;
		}
		View last = view.getChildAt(view.getLastVisiblePosition() - view.getFirstVisiblePosition());
		return view.getLastVisiblePosition() == view.getCount() - 1 && last != null
				&& last.getBottom() <= view.getHeight();
	}
}

package com.cytavo.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.FrameLayout;

/**
 * Holds a list and asks its listener for more rows when the list is scrolled to its last row.
 * setRefreshing(false) lets it ask again.
 */
public class RefreshLayoutT extends FrameLayout implements AbsListView.OnScrollListener {

	/** Told to load the next rows. */
	public interface OnRefreshListener {
		void onRefresh();
	}

	private OnRefreshListener refreshListener;
	private boolean refreshing;
	private boolean loadMoreEnabled = true;
	private boolean noMoreData;

	public RefreshLayoutT(Context context) {
		super(context);
	}

	public RefreshLayoutT(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
		if (getChildCount() > 0 && getChildAt(0) instanceof AbsListView) {
			((AbsListView) getChildAt(0)).setOnScrollListener(this);
		}
	}

	public void setRefreshing(boolean refreshing) {
		this.refreshing = refreshing;
	}

	/** A load has ended: the end of the list may ask for more again. */
	public void stopLoading() {
		refreshing = false;
	}

	public void setLoadMoreEnabled(boolean enabled) {
		loadMoreEnabled = enabled;
	}

	/** The last page is in: no more loads until resetFooter. */
	public void setNoMoreData() {
		noMoreData = true;
	}

	public void resetFooter() {
		noMoreData = false;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (!refreshing && loadMoreEnabled && !noMoreData && refreshListener != null && totalItemCount > 0
				&& firstVisibleItem + visibleItemCount >= totalItemCount) {
			refreshing = true;
			refreshListener.onRefresh();
		}
	}
}

package com.cytavo.official.widget.pullableview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A PullToRefreshLayout whose listener hears of a pull down or a pull up.
 */
public class PullToRefreshLayout2 extends PullToRefreshLayout {

	/** Told that the content was pulled down at its top or up at its bottom. */
	public interface PullRefreshListener {
		void onPullDown(PullToRefreshLayout2 pullToRefreshLayout);

		void onPullUp(PullToRefreshLayout2 pullToRefreshLayout);
	}

	private PullRefreshListener pullListener;

	public PullToRefreshLayout2(Context context) {
		super(context);
	}

	public PullToRefreshLayout2(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(PullRefreshListener listener) {
		pullListener = listener;
	}

	/**
	 * Ends a pull up: result SUCCEED or FAIL.
	 */
	public void loadMoreFinish(int result) {
		refreshFinish(result);
	}

	@Override
	void notifyRefresh() {
		if (pullListener != null) {
			pullListener.onPullDown(this);
		}
	}

	@Override
	void notifyLoadMore() {
		if (pullListener != null) {
			pullListener.onPullUp(this);
		}
	}
}

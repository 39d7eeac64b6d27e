package com.cytavo.official.widget.swipeback;

import com.cytavo.official.ui.BaseActivity;

/**
 * Gives a BaseActivity its SwipeBackLayout: init in onCreate, onPostCreate once the content is set.
 */
public class SwipeBackHelper {
	private final BaseActivity activity;
	private SwipeBackLayout swipeBackLayout;

	public SwipeBackHelper(BaseActivity activity) {
		this.activity = activity;
	}

	public void init() {
		swipeBackLayout = new SwipeBackLayout(activity);
	}

	public void onPostCreate() {
		swipeBackLayout.attachToActivity(activity);
	}

	public SwipeBackLayout getSwipeBackLayout() {
		return swipeBackLayout;
	}
}

/*
 * Posted to the UI thread by FilterListCallback, it redraws the owner's count view and then its
 * filter views.
 */
package com.cytavo.official.ui;

/**
 * 刷新数据的Runnable
 * 
 */
class FilterListReloadRunnable implements Runnable {

	private final FilterListCallback parent;

	FilterListReloadRunnable(FilterListCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.owner.updateCountView();
		parent.owner.updateFilterViews();
	}

}

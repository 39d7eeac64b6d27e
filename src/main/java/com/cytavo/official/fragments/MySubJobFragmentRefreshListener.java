/*
 * Drives paging from the pull list's two callbacks: a() restarts at page 1 with loadMode 0, and
 * b() moves to the next page with loadMode 1. Both load through the fragment.
 */
package com.cytavo.official.fragments;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MySubJobFragmentRefreshListener implements PullToRefreshBase.f<ListView> {
	final MySubJobFragment fragment;

	MySubJobFragmentRefreshListener(MySubJobFragment baseFragment) {
		fragment = baseFragment;
	}

	@Override
	public void a(PullToRefreshBase<ListView> refreshView) {
		fragment.page = 1;
		fragment.loadMode = 0;
		fragment.loadPage(fragment.page);
	}

	@Override
	public void b(PullToRefreshBase<ListView> refreshView) {
		fragment.page++;
		fragment.loadMode = 1;
		fragment.loadPage(fragment.page);
	}
}

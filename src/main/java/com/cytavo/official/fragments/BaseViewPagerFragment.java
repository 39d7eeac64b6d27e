package com.cytavo.official.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.http.RequestManager;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Base of the company page's tab fragments (CompanyIndexUI's pager). Each loads its data once,
 * when its view is first made; touches may be handed to a sticky header through the two hooks.
 */
public abstract class BaseViewPagerFragment extends NewBaseFragment {

	protected Context hostContext;
	protected RequestManager httpClient;
	protected PullToRefreshListView pullListView;
	protected PullToRefreshListView refreshListView;
	protected PullToRefreshListView refreshView;
	private boolean loaded;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hostContext = getActivity();
		httpClient = ((CytavoApp) getActivity().getApplicationContext()).requestSender;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (!loaded) {
			loaded = true;
			loadData();
		}
	}

	protected abstract void loadData();

	/** The bar the company page shows with this tab (a publish button), or none. */
	public View createBottomView() {
		return null;
	}

	public <T> T findActivity(Class<T> activityClass) {
		return getHostActivity(activityClass);
	}

	public boolean handleTouchEvent(MotionEvent ev) {
		return false;
	}

	public boolean interceptTouchEvent(MotionEvent ev) {
		return false;
	}

	protected void onRequestFailed() {
		hideLoading();
	}

	protected void onNetworkFailed() {
		hideLoading();
	}
}

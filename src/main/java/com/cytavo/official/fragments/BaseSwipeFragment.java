package com.cytavo.official.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytavo.official.CytavoApp;
import com.cytavo.official.http.RequestManager;
import com.cytavo.official.widget.pullableview.PullToRefreshLayout2;
import com.cytavo.official.widget.pullableview.PullableScrollView;

import de.greenrobot.event.EventBus;

/**
 * One page of a BaseSwipeActivity. The content view is set in onCreate and handed to the host in
 * onCreateView; pulling up past the bottom closes the pages. The page hears the event bus while it
 * lives, and onPageSelected runs each time the pager shows it.
 */
public class BaseSwipeFragment extends Fragment {

	public Context context;
	protected RequestManager requestManager;
	public PullToRefreshLayout2 refreshLayout;
	public PullableScrollView scrollView;

	private View contentLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		requestManager = CytavoApp.getInstance().requestSender;
		EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (contentLayout.getParent() != null) {
			((ViewGroup) contentLayout.getParent()).removeView(contentLayout);
		}
		return contentLayout;
	}

	public void setContentLayout(int layoutId) {
		contentLayout = LayoutInflater.from(getActivity()).inflate(layoutId, null);
	}

	public View findView(int id) {
		return contentLayout.findViewById(id);
	}

	protected void initPullListener() {
		refreshLayout.setOnRefreshListener(new BaseSwipeRefreshListener(this));
	}

	/**
	 * The pager marks its current page visible to the user: the page opened first once it is
	 * created, the others as they are swiped to.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getUserVisibleHint()) {
			onPageSelected();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser && isResumed()) {
			onPageSelected();
		}
	}

	protected void onPageSelected() {
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}

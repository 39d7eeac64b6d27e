/*
 * Shows a paged list of online applications fetched by POST, with pull-to-refresh, a load-more
 * footer, and item clicks that open the item's redirect link in a web view. loadPage sends the
 * page number and PAGE_SIZE through httpExecutor with this fragment as the receiver. Results come
 * back as EventBus events in the onEventMainThread overloads, which append to onlineItems and
 * advance pageNumber. pageNumber is the shared cursor: the refresh paths and a notification-driven
 * resume reset it to 1, and the response handler clears the list only when it is 1. EventBus
 * registration starts in onCreate and ends in onDestroy.
 */
package com.cytavo.official.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.OnlineAppliesAdapter;
import com.cytavo.official.bean.OnlineAppliesItem;
import com.cytavo.official.bean.OnlineAppliesResponseBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.HttpErrorEvent;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.http.RequestParamsHolder;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.ui.WebViewActivity;
import com.cytavo.official.util.TextUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 应聘者查看列表页
 */
public class AppliesOnlineFragment extends ApplyBaseFragment implements
		AdapterView.OnItemClickListener {
	private ListView listView;// 显示列表
	private PullToRefreshListView pullListView;// 下拉刷新组件
	private OnlineAppliesAdapter onlineAdapter;
	private View footerView, footerLayout;
	View footerProgressBar;
	TextView footerMoreText;
	private View noDataLayout;// 无数据提示
	private TextView errorTipText; // 错误提示
	/**
	 * The adapter is built on this list, so it is cleared and appended in place rather than
	 * replaced, and notifyDataSetChanged must follow each change.
	 */
	private ArrayList<OnlineAppliesItem> onlineItems = new ArrayList<OnlineAppliesItem>();

	/**
	 * Sent as pageSize with every request; the server's isLastPage flag, not this size, decides
	 * when the footer goes away.
	 */
	public static final int PAGE_SIZE = 30;
	/**
	 * Page to request next; it starts at 1 and each successful response increments it, so after
	 * the first page arrives it holds 2.
	 */
	int pageNumber = 1;// 页码

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_applies_online_student);
		// Registered before any request is sent so that response events for this fragment are
		// delivered.
		EventBus.getDefault().register(this);
		initListView();
	}

	@Override
	protected void loadData() {
		loadPage(pageNumber);
	}

	@Override
	public void onResume() {
		super.onResume();
		Bundle extras = getArguments();
		if (null != extras) {
			// Only a true "from_notification" argument forces a reload from page 1; otherwise
			// resuming keeps the current list. Because the argument stays set, every resume of
			// such a fragment reloads.
			boolean bl = extras.getBoolean("from_notification", false);
			if (bl) {
				pageNumber = 1;
				loadPage(pageNumber);
			}
		}
	}

	private void initListView() {
		pullListView = (PullToRefreshListView) findViewById(R.id.replayback_listview);
		listView = pullListView.f();
		listView.setOnItemClickListener(this);
		pullListView.a(new RefreshListener());
		View emptyLayout = LayoutInflater.from(context).inflate(
				R.layout.search_empty, null);
		noDataLayout = emptyLayout.findViewById(R.id.no_data_layout);
		errorTipText = (TextView) emptyLayout.findViewById(R.id.error_tip_tv);
		// The ListView shows this view while the adapter has no items; noDataLayout and
		// errorTipText inside it are changed later by the response and error handlers.
		listView.setEmptyView(emptyLayout);
		onlineAdapter = new OnlineAppliesAdapter(context, onlineItems);
		initFooter();
		setFooterVisible(true);
		listView.setAdapter(onlineAdapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// These checks skip clicks on the footer row, whose position equals onlineItems.size()
		// since there are no headers, and skip null entries; every exit path calls onItemClickExit
		// to pair with the enter call.
		if (onlineItems == null || onlineItems.isEmpty()) {
			NBSEventTraceEngine.onItemClickExit();
			return;
		}
		if (onlineItems.size() <= position) {
			NBSEventTraceEngine.onItemClickExit();
			return;
		}
		OnlineAppliesItem item = onlineItems.get(position);
		if (item == null) {
			NBSEventTraceEngine.onItemClickExit();
			return;
		}
		// Items without a redirect URL do nothing when clicked.
		if (!TextUtil.isBlank(item.redirectUrl)) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), WebViewActivity.class);
			intent.putExtra("url", item.redirectUrl);
			startActivity(intent);
		}
		NBSEventTraceEngine.onItemClickExit();
	}

	private void initFooter() {
		footerView = ((Activity) context).getLayoutInflater().inflate(
				R.layout.item_footer, null);

		footerLayout = footerView.findViewById(R.id.footer);
		footerProgressBar = footerView.findViewById(R.id.search_progressBar);
		footerMoreText = (TextView) footerView.findViewById(R.id.search_more);
		footerLayout.setOnClickListener(new AppliesOnlineLoadClick(this));
	}

	/**
	 * 设置滑到下边显示加载中
	 * 
	 * @param visible
	 */
	private void setFooterVisible(boolean visible) {
		if (visible) {
			try {
				// Removing the footer first keeps repeated calls from stacking a second copy of
				// the same footer view.
				if (listView.getFooterViewsCount() > 0)
					listView.removeFooterView(footerView);
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
			}
			listView.addFooterView(footerView);
		} else {
			listView.removeFooterView(footerView);
		}
	}

	/**
	 * 获取在线申请列表
	 * 
	 * @param pageNum
	 */
	void loadPage(int pageNum) {
		showLoadingDialog();
		RequestData data = new RequestData();
		data.page = pageNum;
		data.pageSize = PAGE_SIZE;

		RequestOptions options = new RequestOptions();
		httpExecutor.postRequest(ApiConfig.onlineAppliesUrl, data,
				OnlineAppliesResponseBean.class, this, options);
	}

	public void onEventMainThread(OnlineAppliesResponseBean responseLoader) {
		// Responses are broadcast, so only those whose request was made from this fragment's class
		// are handled.
		if (responseLoader == null || responseLoader.requestParams == null
				|| getClass() != responseLoader.requestParams.contextClass) {
			return;
		}

		closeLoadingDialog();

		// A missing list leaves pageNumber and the list untouched, so the next load asks for the
		// same page again.
		if (responseLoader.getData() == null
				|| responseLoader.getData().list == null) {
			return;
		}
		// A page-1 response replaces the list instead of appending, which is how refresh and the
		// notification reload discard old rows.
		if (pageNumber == 1) {
			onlineItems.clear();
		}
		pageNumber++;

		// The footer stays while more pages exist and is removed once isLastPage is true.
		setFooterVisible(responseLoader.getData().isLastPage ? false : true);
		footerProgressBar.setVisibility(View.GONE);
		footerMoreText.setVisibility(View.VISIBLE);
		noDataLayout.setVisibility(View.GONE);
		// An empty page shows the no-data layout with its hint, while rows already shown from
		// earlier pages remain.
		if (responseLoader.getData().list.size() == 0) {
			noDataLayout.setVisibility(View.VISIBLE);
			String tipStr = context.getResources().getString(
					R.string.company_discussion_hint);
			errorTipText.setText(tipStr);
		}

		onlineItems.addAll(responseLoader.getData().list);
		onlineAdapter.notifyDataSetChanged();
	}

	@Override
	public void onEventMainThread(HttpErrorEvent errorEvent) {
		// Code 1 passes SUCCESS to the pull list view; code 2 passes FAIL, closes the dialog and,
		// only for the applications URL, sets the network error tip. Other codes are ignored.
		switch (errorEvent.errorCode) {
		case 1:
			if (pullListView != null) {
				pullListView.a(true, com.handmark.pulltorefresh.library.a.d.a_2.SUCCESS);
			}
			break;
		case 2:
			if (pullListView != null) {
				pullListView.a(true, com.handmark.pulltorefresh.library.a.d.a_2.FAIL);
			}
			closeLoadingDialog();
			String url = ApiConfig.onlineAppliesUrl;
			if (errorEvent.requestParams.url.equals(url)) {
				pullListView.setVisibility(View.VISIBLE);
				String tipStr = context.getResources().getString(
						R.string.network_error2);
				errorTipText.setText(tipStr);
			}
			break;
		default:
			break;
		}
	}

	public void onEventMainThread(RequestParamsHolder requestParams) {
		// Handled only when the request came from this fragment's class; it then reports FAIL like
		// error code 2 and shows a fixed network error message.
		if (requestParams.requestParams.contextClass == getClass()) {
			if (pullListView != null) {
				pullListView.a(true, com.handmark.pulltorefresh.library.a.d.a_2.FAIL);
			}
			closeLoadingDialog();
			pullListView.setVisibility(View.VISIBLE);
			String tipStr = "       糟糕，网络罢工了\n\n请检查网络设置或稍后重试";
			errorTipText.setText(tipStr);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 刷新监听器
	 * 
	 */
	class RefreshListener implements PullToRefreshBase.f {
		@Override
		public void a(PullToRefreshBase refreshView) {
			// This callback restarts from page 1; the other reloads the current pageNumber, which
			// already points at the next page after a successful response.
			pageNumber = 1;
			loadPage(pageNumber);
		}

		@Override
		public void b(PullToRefreshBase refreshView) {
			loadPage(pageNumber);
		}
	}

	/**
	 * Request body: page and pageSize are sent alongside whatever CommonParams carries.
	 */
	class RequestData extends CommonParams {
		int page;
		int pageSize;
	}
}

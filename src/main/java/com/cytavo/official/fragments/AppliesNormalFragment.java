package com.cytavo.official.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.RecordAdapter;
import com.cytavo.official.bean.RecordListBean;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.HttpErrorEvent;
import com.cytavo.official.http.NewResponseListBean;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.http.RequestParamsHolder;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.ui.ApplyBackDetailActivity;
import com.cytavo.official.ui.InterviewNoticeActivity;
import com.cytavo.official.util.DateFormatUtil;
import com.cytavo.official.widget.LayoutDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 申请列表页
 */
public class AppliesNormalFragment extends ApplyBaseFragment implements
		AdapterView.OnItemClickListener {
	/**
	 * The applications list. pageNumber is the next page to request: each matching response clears
	 * the list if it was page 1, then advances the counter.
	 */
	private ListView listView;// 显示列表
	private PullToRefreshListView pullListView;// 下拉刷新组件
	View footerProgressBar;
	TextView footerMoreText;
	private View noDataLayout;// 无数据提示
	private TextView errorTipText; // 错误提示
	ArrayList<RecordListBean> applyList = new ArrayList<RecordListBean>();
	int pageNumber = 1;
	/**
	 * 列表adapter适配器
	 */
	RecordAdapter applyAdapter;
	private View footerView, footerLayout;
	private BroadcastReceiver refreshReceiver = new ApplyBackReceiver(this);
	private AppPrefs applyStatusManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentLayout(R.layout.layout_applyback_list);
		EventBus.getDefault().register(this);
		applyStatusManager = AppPrefs.getInstance(context);

		initListView();
		initExtras();
		registerReceivers();
	}

	@Override
	public void onResume() {
		super.onResume();
		Bundle extras = getArguments();
		if (null != extras) {
			// Reloads on every resume while the arguments carry from_notification true.
			boolean bl = extras.getBoolean("from_notification", false);
			if (bl) {
				pageNumber = 1;
				loadPage(pageNumber);
			}
		}
	}

	@Override
	protected void loadData() {
		loadPage(pageNumber);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * 初始化视图
	 */
	private void initListView() {
		pullListView = (PullToRefreshListView) findViewById(R.id.replayback_listview);
		listView = pullListView.f();
		listView.setOnItemClickListener(this);
		pullListView.a(new RefreshListener());
		View emptyLayout = LayoutInflater.from(context).inflate(
				R.layout.search_empty, null);
		noDataLayout = emptyLayout.findViewById(R.id.no_data_layout);
		errorTipText = (TextView) emptyLayout.findViewById(R.id.error_tip_tv);
		listView.setEmptyView(emptyLayout);
		applyAdapter = new RecordAdapter(context, applyList);
		// The footer is added before setAdapter, which older platform versions require.
		initFooter();
		setFooterVisible(true);
		listView.setAdapter(applyAdapter);
	}

	private void initExtras() {
	}

	private void registerReceivers() {
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction("update_apply_back_list_accept");
		iFilter.addAction("update_apply_back_list_refuse");
		// Registered on context with both actions. It must be unregistered on the same context in
		// onDestroy.
		context.registerReceiver(refreshReceiver, iFilter);
	}

	private void initFooter() {
		footerView = ((Activity) context).getLayoutInflater().inflate(
				R.layout.item_footer, null);

		footerLayout = footerView.findViewById(R.id.footer);
		footerProgressBar = footerView.findViewById(R.id.search_progressBar);
		footerMoreText = (TextView) footerView.findViewById(R.id.search_more);
		footerLayout.setOnClickListener(new AppliesNormalClickListener(this));
	}

	/**
	 * 获取申请列表
	 * 
	 * @param pageNum
	 */
	void loadPage(int pageNum) {
		showLoadingDialog();
		RequestData data = new RequestData();
		data.page = pageNum;
		data.pageSize = 30;

		RequestOptions options = new RequestOptions();
		options.responseType = new RecordListType(this).getType();
		httpExecutor.postRequest(ApiConfig.applyListBaseUrl + ApiConfig.applyListPath, data,
				RecordListBean.class, this, options);
	}

	public void onEventMainThread(NewResponseListBean responseLoader) {
		// EventBus delivers every NewResponseListBean to all subscribers, so match both the caller
		// class and this list's URL.
		if (getClass() == responseLoader.requestParams.contextClass
				&& responseLoader.requestParams.url.equals(ApiConfig.applyListBaseUrl
						+ ApiConfig.applyListPath)) {
			closeLoadingDialog();
			ArrayList pList = responseLoader.responseList;
			// Clear only for page 1, so later pages append. The counter is advanced even for an
			// empty page.
			if (pageNumber == 1) {
				applyList.clear();
			}
			pageNumber++;
			// A full page of 30 may have more after it, so the footer stays. For example, 30 items
			// keep the footer and 12 remove it. If the total is an exact multiple of 30, the next
			// request returns 0 items and that removes it.
			setFooterVisible(pList.size() >= 30);
			footerProgressBar.setVisibility(View.GONE);
			footerMoreText.setVisibility(View.VISIBLE);
			this.applyList.addAll(pList);
			noDataLayout.setVisibility(View.GONE);
			// The flag is marked done before the dialog is shown, so the dialog is offered at most
			// once even if showing it fails.
			if (applyList.size() > 0 && applyStatusManager.isFirstToHr()) {
				applyStatusManager.markFirstToHrDone();
				showHrDialog();
			}

			// The tip is shown only when the accumulated list is still empty, not when just this
			// page is.
			if (applyList.size() == 0) {
				noDataLayout.setVisibility(View.VISIBLE);
				String tipStr = context.getResources().getString(
						R.string.company_discussion_hint);
				errorTipText.setText(tipStr);
			}
			applyAdapter.notifyDataSetChanged();
			listView.setVisibility(View.VISIBLE);
			pullListView.setVisibility(View.VISIBLE);
			broadcastUnreadCount();
		}
	}

	@Override
	public void onEventMainThread(HttpErrorEvent errorEvent) {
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
			String url = ApiConfig.applyListBaseUrl
					+ ApiConfig.applyListPath;
			// Only this list's URL updates the visible tip. Code 2 for other URLs only closes the
			// dialog.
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
		// Matched by caller class alone, with no URL check.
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

	/**
	 * 刷新监听器
	 * 
	 */
	class RefreshListener implements PullToRefreshBase.f {
		@Override
		public void a(PullToRefreshBase refreshView) {
			// Resets to the first page, so the response replaces the list instead of appending.
			pageNumber = 1;
			loadPage(pageNumber);
		}

		@Override
		public void b(PullToRefreshBase refreshView) {
			// Requests pageNumber, which the last response already advanced past the loaded pages.
			loadPage(pageNumber);
		}
	}

	/**
	 * 设置滑到下边显示加载中
	 * 
	 * @param visible
	 */
	private void setFooterVisible(boolean visible) {
		if (visible) {
			try {
				// ListView accepts the same footer more than once, so remove it before adding. A
				// failed removal is logged and the add still runs.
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

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// An out-of-range position or a failed lookup is logged here instead of crashing the
		// click.
		try {
			if (applyList != null && !applyList.isEmpty()) {
				if (applyList.get(position) != null) {
					int type = applyList.get(position).getApplyStatus();
					String tempId = applyList.get(position).getId();
					Intent moreIntent = new Intent(context, type == 0
							? InterviewNoticeActivity.class : ApplyBackDetailActivity.class);
					if (applyList.get(position).getJobBase() != null) {
						int infoType = applyList.get(position).getJobBase()
								.getInfoType();
						String internId = applyList.get(position).getJobBase()
								.getInternId();
						moreIntent.putExtra("infoType", infoType);
						moreIntent.putExtra("internId", internId);
					}
					moreIntent.putExtra("sendNoticeStatus", applyList
							.get(position).sendNoticeStatus);
					moreIntent.putExtra("clickIndex", position);
					moreIntent.putExtra("applyId", tempId);
					moreIntent.putExtra("time", DateFormatUtil
							.formatDateTime(applyList.get(position)
									.getUpdateDate()));
					moreIntent.putExtra("sendType", type);
					moreIntent.putExtra("company", applyList.get(position)
							.getJobBase().getCompanyName());
					moreIntent.putExtra("positionId", applyList.get(position)
							.getJobBase().getJobId());
					moreIntent.putExtra("hrUid", applyList.get(position).hrUid);
					if (applyList.get(position).getJobBase() != null) {
						moreIntent.putExtra("logoUrl", applyList.get(position)
								.getJobBase().getLogoUrl());
					}
					// Sent only when the item is unread and its apply status is not 9.
					if (applyList.get(position).getIsRead() != 1
							&& applyList.get(position).getApplyStatus() != 9) {
						moreIntent.putExtra("regetSlideCount", true);
					}
					startActivity(moreIntent);
					// Marks only the local copy as read so the row redraws at once.
					applyList.get(position).setIsRead(1);
					applyAdapter.notifyDataSetChanged();
				}
			}
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
		}
		NBSEventTraceEngine.onItemClickExit();
	}

	private void broadcastUnreadCount() {
		if (applyList.size() > 0) {
			int unreadCount = 0;
			for (int i = 0; i < applyList.size(); i++) {
				// An entry counts as unread unless the stored value for its id is exactly 1. For
				// example, 5 entries with 2 marked 1 give 3. Nothing is broadcast for an empty
				// list.
				boolean flag = applyStatusManager.getApplyBack(applyList.get(i)
						.getId()) == 1;
				if (!flag) {
					unreadCount++;
				}
			}
			Intent intent = new Intent(
					"com.cytavo.official.notification.update");
			intent.putExtra("applyBackNum", unreadCount);
			context.sendBroadcast(intent);
		}
	}

	class RequestData extends CommonParams {
		int page;
		int pageSize;
	}

	private void showHrDialog() {
		try {
			LayoutDialog dialog = new LayoutDialog(context,
					R.layout.dlg_hrcommuicate);
			TextView tvGo = (TextView) dialog.findViewById(R.id.tvGo);
			tvGo.setOnClickListener(new AppliesDismissClickListener(this, dialog));
			dialog.show();
		} catch (Exception e) {
			CrashHandler.saveCrashLog(e);
			e.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceivers in onCreate.
		context.unregisterReceiver(refreshReceiver);
	}
}

/*
 * Shows the user's job invitations in a pull-to-refresh list, loading them 30 per page and merging
 * each page into the invites list that the adapter reads. Pulling down resets to page 1, while the
 * footer's more button and LoadNextEvent from other screens both request the next page. The
 * isRefresh, loadingNext and currentPage fields decide how a response is merged and which event is
 * posted back. After each page, parallel arrays of job ids, invitation ids, expired flags and
 * accept status are rebuilt and passed to JobInfoActivity when a row is tapped. Responses and
 * errors arrive as EventBus events, and each is ignored unless its contextClass is this class.
 */
package com.cytavo.official.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.ActivityStack;
import com.cytavo.official.adapters.InvitePositionAdapter;
import com.cytavo.official.bean.InviteListResponseBean;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.eventbus.AcceptInviteEvent;
import com.cytavo.official.eventbus.LoadNextEmptyEvent;
import com.cytavo.official.eventbus.LoadNextEvent;
import com.cytavo.official.eventbus.LoadNextSuccessEvent;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.HttpErrorEvent;
import com.cytavo.official.http.NewResponseListBean;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.http.RequestParamsHolder;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.ui.InviteActivity;
import com.cytavo.official.ui.JobInfoActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class InvitePositionFragment extends InviteBaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Broadcast actions that actionReceiver listens for, alongside the refresh and unread-count
	 * actions.
	 */
	public static final String ACTION_ACCEPT = "action_invite_accept";
	public static final String ACTION_IGNORE = "action_invite_ignore";

	private LinearLayout emptyLayout;
	private TextView errorTextView;

	ListView listView;
	private PullToRefreshListView pullToRefreshView;

	private View footerView;
	private View footerContainer;
	private View footerProgressBar;
	private TextView footerMoreText;

	AppPrefs inviteCache;
	InvitePositionAdapter adapter;

	/**
	 * jobIds covers all invites after a refresh or footer load, but only the newest page after a
	 * LoadNextEvent load, until onActivityResult rebuilds it; the other three arrays cover all
	 * invites.
	 */
	private String[] jobIds;
	private int[] invitationIds;
	private boolean[] invitationExpired;
	int[] invitationStatus;

	/**
	 * Time of the last accepted row tap, used for the one-second debounce in onItemClick.
	 */
	private long lastClickTime;

	/**
	 * Page last requested; pulling down sets it back to 1, and footer and LoadNextEvent loads add
	 * one.
	 */
	int currentPage = 1;
	/**
	 * True when the next response should replace invites rather than append to it; it starts true
	 * so that the first load in onCreate replaces.
	 */
	boolean isRefresh = true;
	ArrayList<InviteListResponseBean> invites = new ArrayList<InviteListResponseBean>();
	
	/**
	 * Set while a page is fetched for a LoadNextEvent, so its response posts LoadNextSuccessEvent
	 * or LoadNextEmptyEvent; it is cleared when that page arrives or when a type 2 or
	 * RequestParamsHolder failure comes in.
	 */
	private boolean loadingNext;

	/**
	 * a starts a fresh load of page 1 that will replace the list; b only calls m on the view and
	 * starts no request.
	 */
	class RefreshListener implements PullToRefreshBase.f {

		@Override
		public void a(PullToRefreshBase refreshView) {
			isRefresh = true;
			currentPage = 1;
			loadInvites(1);
		}

		@Override
		public void b(PullToRefreshBase refreshView) {
			pullToRefreshView.m();
		}

	}

	/**
	 * Registered on the activity in registerActionReceiver and unregistered in onDestroy.
	 */
	private BroadcastReceiver actionReceiver = new InviteActionReceiver(this);

	/**
	 * Set back to true on every list response and HTTP error; the footer requests a page only
	 * while it is true.
	 */
	boolean canLoadMore = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance().addFragmentName(this);
		setContentView(R.layout.fragment_invite_position);
		
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		inviteCache = AppPrefs.getInstance(context);
		
		initListView();
		// The loading view shown here is hidden by the list response handler or by the failure
		// handlers.
		showLoading();
		loadInvites(1);
		registerActionReceiver();
	}

	/**
	 * 注册actionreceiver
	 */
	private void registerActionReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("updata_invite_unread_count");// 更新消息中心的未读邀请数
		filter.addAction(InviteActivity.ACTION_REFRESH);
		filter.addAction(ACTION_ACCEPT);
		filter.addAction(ACTION_IGNORE);
		// Registered on the host activity, so onDestroy must unregister it through getActivity()
		// as well, while the fragment is still attached.
		getActivity().registerReceiver(actionReceiver, filter);
	}

	private void initListView() {
		View noDataLayout = LayoutInflater.from(context).inflate(
				R.layout.search_empty, null);
		emptyLayout = (LinearLayout) noDataLayout
				.findViewById(R.id.no_data_layout);
		errorTextView = (TextView) noDataLayout.findViewById(R.id.error_tip_tv);
		pullToRefreshView = (PullToRefreshListView) findViewById(R.id.invite_position_listview);
		listView = pullToRefreshView.f();
		listView.setOnItemClickListener(this);
		pullToRefreshView.a(new RefreshListener());
		// The adapter holds the same invites list, so changes to invites show up after
		// notifyDataSetChanged.
		adapter = new InvitePositionAdapter(context, invites);
		// The empty-state layout is a list header, so list positions are shifted by one relative
		// to invites.
		listView.addHeaderView(noDataLayout);

		// The footer is only built here; setFooterVisible attaches it after a full page.
		initFooterView();

		listView.setAdapter(adapter);
	}

	private void initFooterView() {
		footerView = ((Activity) context).getLayoutInflater().inflate(
				R.layout.item_footer, null);
		footerContainer = footerView.findViewById(R.id.footer);
		footerProgressBar = footerView
				.findViewById(R.id.search_progressBar);
		footerMoreText = (TextView) footerView.findViewById(R.id.search_more);
		footerContainer.setOnClickListener(this);
	}

	/**
	 * Requests one page of type 2 invitations, 30 per page. No error toast is requested, and the
	 * type token lets the response be parsed as a list of InviteListResponseBean.
	 */
	void loadInvites(int page) {
		RequestData data = new RequestData();
		data.type = 2;
		data.page = page;
		data.pageSize = 30;

		RequestOptions params = new RequestOptions();
		Type token = new InviteListTypeToken(this).getType();
		params.showErrorToast = false;
		params.responseType = token;

		requestManager.sendRequest(ApiConfig.API_HOST + ApiConfig.API_INVITE_LIST, data,
				InviteListResponseBean.class, this, params);
	}

	/**
	 * 获取邀请列表回调
	 * @param bean
	 */
	public void onEventMainThread(NewResponseListBean bean) {
		// 根据类名转发，让对应的fragment能调用一下方法
		if (bean == null || bean.requestParams.contextClass != getClass()) {
			return;
		}

		// Any list response re-enables the footer and switches its progress bar back to the more
		// text.
		canLoadMore = true;
		footerProgressBar.setVisibility(View.GONE);
		footerMoreText.setVisibility(View.VISIBLE);

		hideLoading();
		emptyLayout.setVisibility(View.GONE);
		// A refresh replaces the list: the old invites are cleared before the new page is added.
		if (isRefresh && invites != null && invites.size() > 0)
			invites.clear();

		ArrayList<InviteListResponseBean> clist = bean.responseList;
		if (clist != null) {
			invites.addAll(clist);
			// For a LoadNextEvent load, only the new page's job ids go into jobIds, because they
			// are posted back in LoadNextSuccessEvent. For example, with 30 invites held and a
			// next page of 12, jobIds has 12 entries while the other arrays have 42.
			if (loadingNext) {
				jobIds = new String[clist.size()];
				int size = clist.size();
				for (int i = 0; i < size; i++) {
					jobIds[i] = clist.get(i).getJobId();
				}
			} else {
				jobIds = new String[invites.size()];
				int size = invites.size();
				for (int i = 0; i < size; i++) {
					jobIds[i] = invites.get(i).getJobId();
				}
			}
			
			invitationIds = new int[invites.size()];
			invitationExpired = new boolean[invites.size()];
			invitationStatus = new int[invites.size()];
			int size = invites.size();
			for (int i = 0; i < size; i++) {
				invitationIds[i] = invites.get(i).getInvitationId();
				invitationExpired[i] = invites.get(i).isExpired();
				invitationStatus[i] = invites.get(i).getIsAccept();
			}

			// A page shorter than 30 is treated as the last one and the footer is removed; a full
			// page keeps the footer, and LoadNextEvent uses its presence to decide whether to
			// load.
			if (clist.size() < 30) {
				setFooterVisible(false);
			} else {
				setFooterVisible(true);
			}
		}else {
			setFooterVisible(false);
		}

		adapter.notifyDataSetChanged();
		listView.setVisibility(View.VISIBLE);
		pullToRefreshView.setVisibility(View.VISIBLE);

		// A non-empty page during a next load reports its job ids via LoadNextSuccessEvent, and an
		// empty one posts LoadNextEmptyEvent. An empty page on a refresh shows the empty message
		// in the header.
		if (clist != null && clist.size() > 0) {
			if (loadingNext) {
				loadingNext = false;
				LoadNextSuccessEvent e = new LoadNextSuccessEvent();
				e.classname = "InvitePositionFragment";
				e.jids = jobIds;
				EventBus.getDefault().post(e);
			}
		} else {
			if(loadingNext){
				loadingNext = false;
				LoadNextEmptyEvent emptyEvent = new LoadNextEmptyEvent();
				EventBus.getDefault().post(emptyEvent);
				
			}else if (isRefresh){
				emptyLayout.setVisibility(View.VISIBLE);
				errorTextView.setText(context.getResources().getString(R.string.invite_empty));
			} 
		}
	}

/**
 * 主线程响应函数
 * @param errorEvent
 */
	@Override
	public void onEventMainThread(HttpErrorEvent errorEvent) {
		// 根据类名转发，让对应的fragment能调用一下方法
		if (errorEvent.requestParams.contextClass != getClass()) {
			return;
		}
		canLoadMore = true;
		// Type 1 only finishes the pull-to-refresh as a success. Type 2 finishes it as a failure,
		// resets the loading and footer state, and may show the network error text. Type 3 and all
		// other types are ignored.
		switch (errorEvent.type) {
		case 1:
			if (pullToRefreshView != null) {
				pullToRefreshView.a(true, com.handmark.pulltorefresh.library.a.d.a_2.SUCCESS);
				listView.setVisibility(View.VISIBLE);
				pullToRefreshView.setVisibility(View.VISIBLE);
			}
			break;
		case 2:
			// The error text is skipped for failures of the mark-read request and during a
			// refresh; for a failed footer or next-page load it appears in the header.
			if (!errorEvent.requestParams.url.equals(ApiConfig.API_HOST
					+ ApiConfig.API_INVITE_MARK_READ) && !isRefresh) {
				emptyLayout.setVisibility(View.VISIBLE);
				errorTextView
						.setText("糟糕，网络罢工了\n请检查网络设置或稍后重试");
			}
			if (pullToRefreshView != null) {
				pullToRefreshView.a(true, com.handmark.pulltorefresh.library.a.d.a_2.FAIL);
				listView.setVisibility(View.VISIBLE);
				pullToRefreshView.setVisibility(View.VISIBLE);
			}
			hideLoading();
			loadingNext = false;
			footerProgressBar.setVisibility(View.GONE);
			footerMoreText.setVisibility(View.VISIBLE);
			break;
		case 3:
			break;
		default:
			break;
		}
	}

	/**
	 * Handled like an HTTP type 2 failure, except that no URL check is made before the error text
	 * is shown.
	 */
	public void onEventMainThread(RequestParamsHolder holder) {
		if (holder.requestParams.contextClass != getClass()) {
			return;
		}

		if (pullToRefreshView != null) {
			pullToRefreshView.a(true, com.handmark.pulltorefresh.library.a.d.a_2.FAIL);
			listView.setVisibility(View.VISIBLE);
			pullToRefreshView.setVisibility(View.VISIBLE);
		}
		if (!isRefresh) {
			emptyLayout.setVisibility(View.VISIBLE);
			errorTextView.setText("糟糕，网络罢工了\n请检查网络设置或稍后重试");
		}
		hideLoading();
		loadingNext = false;
		footerProgressBar.setVisibility(View.GONE);
		footerMoreText.setVisibility(View.VISIBLE);
	}

	/**
	 * 处理 接受、忽略 事件
	 * @param data
	 */
	public void onEventMainThread(AcceptInviteEvent data) {
		// Only type 1 is applied: the accept status is written at data.position, which indexes
		// invites directly, without the header offset.
		if (data.type == 1) {
			int position = data.position;
			InviteListResponseBean invite = invites.get(position);
			invite.setIsAccept(data.invitation_status);
			invites.set(position, invite);
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// Taps within one second of the last accepted tap are ignored, so a double tap opens only
		// one JobInfoActivity; the trace exit call keeps enter and exit paired on this early
		// return.
		if (System.currentTimeMillis() - lastClickTime <= 1000) {
			NBSEventTraceEngine.onItemClickExit();
			return;
		}
		lastClickTime = System.currentTimeMillis();
		
		// 减去列表头部视图
		int pos = position - 1;
		// Position 0 is the header itself and opens nothing; position 1 maps to invites index 0.
		if (pos >= 0) {
			Intent intentAcceptJob = new Intent(context, JobInfoActivity.class);
			InviteListResponseBean invite = invites.get(pos);
			if (invite != null) {
				intentAcceptJob.putExtra("jids", jobIds);
				intentAcceptJob.putExtra("invitationIds", invitationIds);
				intentAcceptJob.putExtra("invitationExpired", invitationExpired);
				intentAcceptJob.putExtra("invitationStatus", invitationStatus);
				intentAcceptJob.putExtra("classname", "InvitePositionFragment");
				intentAcceptJob.putExtra("clickIndex", pos);
				// regetSlideCount is added only for invites that are neither read nor handled.
				if (!invite.isRead() && !invite.isHandled()) {
					intentAcceptJob.putExtra("regetSlideCount", true);
				}
				
				// Request code 1 is the one onActivityResult checks for.
				startActivityForResult(intentAcceptJob, 1);
			}
		}
		NBSEventTraceEngine.onItemClickExit();	
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.footer:
			// A visible progress bar means a footer load is already running, so repeated taps are
			// dropped.
			if (footerProgressBar.getVisibility() == View.VISIBLE) {
				NBSEventTraceEngine.onClickEventExit();
				return;
			}

			footerMoreText.setVisibility(View.GONE);
			// 点击"more"，显示progress
			footerProgressBar.setVisibility(View.VISIBLE);
			if (canLoadMore) {
				currentPage++;
				// With isRefresh false, the response is appended to invites instead of replacing
				// it.
				isRefresh = false;
				loadInvites(currentPage);
			}
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * 设置列表底部视图是否可见
	 * @param isvisible
	 */
	private void setFooterVisible(boolean isvisible) {
		// The footer is removed before it is added, so at most one copy is attached; any exception
		// from the removal is logged and the add still happens.
		if (isvisible) {
			try {
				listView.removeFooterView(footerView);
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
			}
			listView.addFooterView(footerView);
		}
		if (!isvisible) {
			listView.removeFooterView(footerView);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeFragmentName(this);
		EventBus.getDefault().unregister(this);
		getActivity().unregisterReceiver(actionReceiver);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (1 == requestCode && Activity.RESULT_OK == resultCode) {
			// jobIds is rebuilt over all invites, because a LoadNextEvent load may have left it
			// holding only the latest page.
			jobIds = new String[invites.size()];
			int size = invites.size();
			for (int i = 0; i < size; i++) {
				jobIds[i] = invites.get(i).getJobId();
			}
			
			if (data != null) {
				// A missing clickIndex counts as 0, which scrolls to the top; indexes of 4 and up
				// scroll to that row. Both are posted to the list, so they run on a later pass of
				// the UI thread.
				int clickIndex = data.getIntExtra("clickIndex", 0);
				// 点击到第4行及以后才转到指定行
				if (clickIndex >= 4) {
					listView.post(new ScrollToItemRunnable(this, clickIndex));
				} else {
					listView.post(new ScrollToTopRunnable(this));
				}
			}
		}
	}

	/**
	 * Fields of the invite-list request; loadInvites always sets type 2 and a page size of 30.
	 */
	class RequestData extends CommonParams {
		int page;
		int type;
		int pageSize;
	}
	public void onEventMainThread(LoadNextEvent e) {
		if (e == null) {
			return;
		}
		if (e.classname.equals("InvitePositionFragment")) {
			
			// A footer is attached only after a full page, so having none means the last page came
			// back short, and the requester is told at once with LoadNextEmptyEvent.
			if (listView.getFooterViewsCount() != 0) {
				loadingNext = true;
				isRefresh = false;
				currentPage++;
				loadInvites(currentPage);
			} else {
				LoadNextEmptyEvent event = new LoadNextEmptyEvent();
				EventBus.getDefault().post(event);
			}
		}
	}

}

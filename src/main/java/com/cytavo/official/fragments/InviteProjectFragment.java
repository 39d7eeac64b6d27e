/*
 * Shows the project invitations (request type 0) in a pull-to-refresh list, loading 30 per page
 * from the invite list endpoint. onCreate builds the list, its header and its footer, subscribes
 * to EventBus, then sends the first request. Results and failures come back as main-thread events,
 * and each handler drops events whose request was sent by another class. The fields page,
 * refreshing and hasMore are shared by the pull listener, the footer click and those handlers;
 * together they decide whether a response replaces or extends inviteList and which page an error
 * rolls back to. A broadcast receiver is registered for the unread-count and project-invite
 * actions and is released in onDestroy.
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
import com.cytavo.official.adapters.InviteProjectAdapter;
import com.cytavo.official.bean.InviteListResponseBean;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.eventbus.AcceptInviteEvent;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.HttpErrorEvent;
import com.cytavo.official.http.NewResponseListBean;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.http.RequestParamsHolder;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.ui.InviteActivity;
import com.cytavo.official.ui.ShoolProDetailUI;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class InviteProjectFragment extends InviteBaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private LinearLayout emptyLayout;
	private TextView errorTipView;
	private PullToRefreshListView refreshListView;
	private ListView listView;
	InviteProjectAdapter adapter;
	int page = 1;
	ArrayList<InviteListResponseBean> inviteList = new ArrayList<InviteListResponseBean>();
	private View footer;
	private View progressBar;
	private TextView moreTextView;
	private View footerView;
	boolean refreshing;
	AppPrefs inviteCache;
	/**
	 * Registered in onCreate and unregistered in onDestroy through the same activity;
	 * unregistering a receiver that was never registered throws IllegalArgumentException.
	 */
	private BroadcastReceiver unreadReceiver = new InviteProjectReceiver(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance().addFragmentName(this);
		setContentLayout(R.layout.fragment_invite_project);
		// Subscribing before requestPage below means the response for the first page cannot be
		// posted while this fragment has no subscription.
		EventBus.getDefault().register(this);
		inviteCache = AppPrefs.getInstance(context);
		// The views are built before the first request, so the response handlers always find
		// emptyLayout, progressBar and moreTextView already set.
		initListView();
		refreshing = false;
		requestPage(page);
		registerUnreadReceiver();
	}

	private void registerUnreadReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("updata_invite_unread_count");
		filter.addAction(InviteActivity.PROJECT_INVITE_ACTION);
		getActivity().registerReceiver(unreadReceiver, filter);
	}

	private void initListView() {
		// The empty/error tip is added as a list header rather than set as an empty view, so it
		// takes position 0 and shifts every invite by one in onItemClick.
		View emptyHeader = LayoutInflater.from(context)
				.inflate(R.layout.search_empty, null);
		emptyLayout = (LinearLayout) emptyHeader
				.findViewById(R.id.no_data_layout);
		errorTipView = (TextView) emptyHeader.findViewById(R.id.error_tip_tv);
		refreshListView = (PullToRefreshListView) findView(R.id.invite_invite_listview);
		listView = refreshListView.f();
		listView.setOnItemClickListener(this);
		refreshListView
				.a(new InviteProjectRefreshListener());
		adapter = new InviteProjectAdapter(context, inviteList);
		// Headers are added before setAdapter because older ListView versions reject addHeaderView
		// after an adapter is set.
		listView.addHeaderView(emptyHeader);
		initFooter();
		listView.setAdapter(adapter);
	}

	/**
	 * The footer is inflated once and kept; setFooterShown adds and removes this same view.
	 */
	private void initFooter() {
		footerView = ((Activity) context).getLayoutInflater().inflate(
				R.layout.item_footer, null);
		footer = footerView.findViewById(R.id.footer);
		progressBar = footerView.findViewById(R.id.search_progressBar);
		moreTextView = (TextView) footerView.findViewById(R.id.search_more);
		footer.setOnClickListener(this);
	}

	/**
	 * Builds one paging request; the type token tells the shared request manager how to parse the
	 * body into a list of InviteListResponseBean.
	 */
	void requestPage(int page) {

		RequestData data = new RequestData();
		data.type = 0;
		data.page = page;
		// Must match the 30 that the response handler uses to detect the last page.
		data.pageSize = 30;

		RequestOptions options = new RequestOptions();
		options.responseType = new InviteListTypeToken2(this).getType();
		// Errors are shown in the list's tip header instead of as toasts.
		options.showErrorToast = false;

		requestManager.sendRequest(ApiConfig.apiBaseUrl + ApiConfig.inviteListPath,
				data, InviteListResponseBean.class, this,
				options);
	}

	class RequestData extends CommonParams {
		int type; // type 的值为0表示项目邀请，1表示校园招聘邀请
		int page;
		int pageSize;
	}

	/**
	 * Set back to true on every response and never cleared in this class, so in practice the
	 * footer's presence is what ends paging.
	 */
	boolean hasMore = true;

	// =================事件相应==================
	public void onEventMainThread(NewResponseListBean responseList) {
		if (responseList == null)
			return;
		if (responseList.requestParams.contextClass != getClass()) {
			return;
		}
		hasMore = true;
		progressBar.setVisibility(View.GONE);
		moreTextView.setVisibility(View.VISIBLE);

		finishLoading();
		emptyLayout.setVisibility(View.GONE);
		// A footer click always asks for page 2 or higher, so a page-1 response comes only from
		// onCreate or a pull refresh and replaces the list; later pages append to it.
		if (page == 1 && inviteList.size() > 0) {
			inviteList.clear();
		}
		ArrayList<InviteListResponseBean> pageInviteList = responseList.responseList;

		if (pageInviteList != null) {
			this.inviteList.addAll(pageInviteList);
		}

		if (inviteList != null && inviteList.size() > 0) {
			if (responseList.responseList != null) {
				// A short page means nothing more is left. For example, 12 items hide the footer,
				// while exactly 30 show it so the user can load page + 1.
				if (responseList.responseList.size() < 30) {
					setFooterShown(false);
				} else {
					setFooterShown(true);
				}
			} else {
				setFooterShown(false);
			}
			adapter.notifyDataSetChanged();
		} else {
			// Reached when both the stored list and this page are empty.
			emptyLayout.setVisibility(View.VISIBLE);
			errorTipView.setText(context.getResources()
					.getString(R.string.invite_empty));
		}
	}

	@Override
	public void onEventMainThread(HttpErrorEvent errorEvent) {
		if (errorEvent.requestParams.contextClass != getClass()) {
			return;
		}
		switch (errorEvent.type) {
		// Type 1 only ends the pull-to-refresh animation as a success and leaves the list as it
		// is.
		case 1:
			if (refreshListView != null) {
				refreshListView.a(true,
						com.handmark.pulltorefresh.library.a.d.a_2.SUCCESS);
			}
			break;
		case 2:
			// Failures of the invite status request, and failures during a pull refresh, keep the
			// current list. A failed paging load shows the network tip and steps page back so the
			// next footer click asks for the same page: a failed page 3 leaves page at 2, and the
			// click retries page 3.
			if(!errorEvent.requestParams.url.equals(ApiConfig.apiBaseUrl + ApiConfig.inviteStatusPath) && !refreshing){
				emptyLayout.setVisibility(View.VISIBLE);
				errorTipView.setText("\u7cdf\u7cd5\uff0c\u7f51\u7edc\u7f62\u5de5\u4e86\n\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e\u6216\u7a0d\u540e\u91cd\u8bd5");
				if (page > 1) {
					page--;
				}
			}
			// The loading state is reset for every type-2 error so the footer can be tapped again.
			progressBar.setVisibility(View.GONE);
			moreTextView.setVisibility(View.VISIBLE);
			if (refreshListView != null) {
				refreshListView.a(true,
						com.handmark.pulltorefresh.library.a.d.a_2.FAIL);
			}
			finishLoading();
			break;
		}

	}

	/**
	 * 网络错误事件
	 * 
	 * @param errorHolder
	 */
	public void onEventMainThread(RequestParamsHolder errorHolder) {
		if (errorHolder.requestParams.contextClass != getClass()) {
			return;
		}
		if (refreshListView != null) {
			refreshListView.a(true,
					com.handmark.pulltorefresh.library.a.d.a_2.FAIL);
		}
		progressBar.setVisibility(View.GONE);
		moreTextView.setVisibility(View.VISIBLE);
		// This is the same rollback as for type-2 HTTP errors. It is skipped for pull refreshes,
		// where page is already 1.
		if (!refreshing && page > 1) {
			page--;
		}
		if(!refreshing){
			emptyLayout.setVisibility(View.VISIBLE);
			errorTipView.setText("\u7cdf\u7cd5\uff0c\u7f51\u7edc\u7f62\u5de5\u4e86\n\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e\u6216\u7a0d\u540e\u91cd\u8bd5");
		}
		finishLoading();
	}

	/**
	 * 接受或忽略邀请
	 * 
	 * @param event
	 */
	public void onEventMainThread(AcceptInviteEvent event) {
		// Type 2 marks a project invitation. position is used directly as a zero-based index into
		// inviteList, so a value outside the list throws IndexOutOfBoundsException.
		if (event.type == 2) {
			int selectPosition = event.position;
			InviteListResponseBean selectBean = inviteList.get(selectPosition);
			selectBean.setIsAccept(event.invitation_status);
			inviteList.set(selectPosition, selectBean);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// Position 0 is the tip header, so tapping position 3 opens inviteList.get(2).
		int clickIndex = position - 1;
		if (clickIndex >= 0) {
			Intent intent = new Intent(context, ShoolProDetailUI.class);
			InviteListResponseBean currentInvite = inviteList.get(clickIndex);
			if (currentInvite != null) {
				intent.putExtra("school_id", currentInvite.getProjectId());
				// 判断是否从邀请进来的
				intent.putExtra("fromInvite", true);
				intent.putExtra("invitationId",
						currentInvite.getInvitationId());
				intent.putExtra("invitation_status",
						currentInvite.getIsAccept());
				intent.putExtra("invitation_expired",
						currentInvite.isExpired());
				intent.putExtra("clickIndex", clickIndex);
				intent.putExtra("isHandle", currentInvite.isHandled());
				startActivity(intent);
			}
		}
		NBSEventTraceEngine.onItemClickExit();
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.footer:
			// A visible progress bar means a load is already running, so repeated taps do not send
			// duplicate requests.
			if (progressBar.getVisibility() == View.VISIBLE) {
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			moreTextView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);

			if (hasMore) {
				page++;
				// refreshing is cleared so that an error for this page rolls page back and shows
				// the tip.
				refreshing = false;
				requestPage(page);
			}
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	class InviteProjectRefreshListener implements
			PullToRefreshBase.f {

		@Override
		public void a(PullToRefreshBase refreshView) {
			// A pull-down always restarts from page 1. The refreshing flag stops the error
			// handlers from showing the tip or changing page.
			refreshing = true;
			page = 1;
			requestPage(page);

		}

		@Override
		public void b(PullToRefreshBase refreshView) {
			refreshListView.m();
		}

	}

	private void setFooterShown(boolean shown) {
		if (shown) {
             try{
            	 // Removing first keeps a single copy of footerView when a later full page
            	 // arrives. If the removal fails, the failure is logged and the footer is still
            	 // added.
            	 listView.removeFooterView(footerView);
            }catch(Exception e){
            	CrashHandler.saveCrashLog(e);
            }
            listView.addFooterView(footerView);
		}
		if (!shown) {
			listView.removeFooterView(footerView);
		}
	}

	@Override
	public void onDestroy() {
		// Undoes each registration made in onCreate: the activity stack entry, the EventBus
		// subscription and the receiver.
		super.onDestroy();
		ActivityStack.getInstance().removeFragmentName(this);
		EventBus.getDefault().unregister(this);
		getActivity().unregisterReceiver(unreadReceiver);
	}

}

/*
 * Shows campus-talk invitations (request type 1) as a pull-to-refresh list paged 30 at a time. It
 * works like the project-invite fragment but uses its own adapter, detail screen and event type.
 * onCreate prepares the views, subscribes to EventBus and requests page 1. Network results arrive
 * as main-thread events, and only those for requests sent by this class are handled. The fields
 * page, refreshing and hasMore link the pull listener, the footer and the handlers; refreshing
 * decides both whether a response replaces the list and whether an error rolls page back. A
 * receiver for the unread-count and talk-invite actions lives from onCreate to onDestroy.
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
import com.cytavo.official.adapters.InviteTalkAdapter;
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
import com.cytavo.official.ui.CampusDetailUI;
import com.cytavo.official.ui.InviteActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class InviteTalkFragment extends InviteBaseFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	private PullToRefreshListView refreshListView;
	private ListView listView;
	InviteTalkAdapter adapter;
	int page = 1;
	ArrayList<InviteListResponseBean> inviteList = new ArrayList<InviteListResponseBean>();
	private View footer;
	private View progressBar;
	private TextView moreTextView;
	private View footerView;
	boolean refreshing;
	AppPrefs inviteCache;
	/**
	 * Paired registration: added in registerUnreadReceiver and removed in onDestroy on the same
	 * activity.
	 */
	private BroadcastReceiver unreadReceiver = new InviteTalkReceiver(this);
	private LinearLayout emptyLayout;
	private TextView errorTipView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance().addFragmentName(this);
		setContentLayout(R.layout.fragment_invite_talk);
		// Subscribing before the first request ensures that the page-1 response has a subscriber
		// when it is posted.
		EventBus.getDefault().register(this);
		inviteCache = AppPrefs.getInstance(context);
		// The list, header and footer must exist before requestPage, because the handlers touch
		// them without null checks.
		initListView();
		refreshing = false;
		requestPage(1);
		registerUnreadReceiver();
	}

	private void registerUnreadReceiver() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("updata_invite_unread_count");
		filter.addAction(InviteActivity.TALK_INVITE_ACTION);
		getActivity().registerReceiver(unreadReceiver, filter);
	}

	private void initListView() {
		// The tip layout is a list header at position 0, which is why onItemClick subtracts one.
		View emptyHeader = LayoutInflater.from(context)
				.inflate(R.layout.search_empty, null);
		emptyLayout = (LinearLayout) emptyHeader
				.findViewById(R.id.no_data_layout);
		errorTipView = (TextView) emptyHeader.findViewById(R.id.error_tip_tv);
		refreshListView = (PullToRefreshListView) findView(R.id.invite_talk_listview);
		listView = refreshListView.f();
		listView.setOnItemClickListener(this);
		refreshListView
				.a(new InviteTalkRefreshListener());
		adapter = new InviteTalkAdapter(context, inviteList);
		// Added before setAdapter, because older ListView versions do not accept headers
		// afterwards.
		listView.addHeaderView(emptyHeader);
		initFooter();
		listView.setAdapter(adapter);
	}

	private void initFooter() {
		// Inflated once; setFooterShown toggles this single instance in and out of the list.
		footerView = ((Activity) context).getLayoutInflater().inflate(
				R.layout.item_footer, null);
		footer = footerView.findViewById(R.id.footer);
		progressBar = footerView.findViewById(R.id.search_progressBar);
		moreTextView = (TextView) footerView.findViewById(R.id.search_more);
		footer.setOnClickListener(this);
	}

	void requestPage(int page) {
		RequestData data = new RequestData();
		data.type = 1;
		data.page = page;
		// Kept equal to the 30 in the response handler, where a smaller page counts as the last
		// one.
		data.pageSize = 30;

		RequestOptions options = new RequestOptions();
		options.responseType = new InviteTalkListTypeToken(this).getType();
		// Failures are reported in the header tip, not as toasts.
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

	boolean hasMore = true;

	// =================事件相应==================
	public void onEventMainThread(NewResponseListBean responseList) {
		if (responseList == null)
			return;
		// Every subscriber receives every response, so only responses to requests sent by this
		// class are processed.
		if (responseList.requestParams.contextClass != getClass()) {
			return;
		}
		hasMore = true;
		progressBar.setVisibility(View.GONE);
		moreTextView.setVisibility(View.VISIBLE);

		finishLoading();
		emptyLayout.setVisibility(View.GONE);
		// Here the list is replaced only when a pull refresh is running. The first load starts
		// with an empty list, and footer loads append: for example, page 2 with 30 items grows the
		// list from 30 to 60.
		if (refreshing && inviteList.size() > 0) {
			inviteList.clear();
		}
		ArrayList<InviteListResponseBean> pageInviteList = responseList.responseList;

		if (pageInviteList != null) {
			this.inviteList.addAll(pageInviteList);
		}

		if (inviteList != null && inviteList.size() > 0) {
			if (responseList.responseList != null) {
				// Fewer than 30 items means the last page, so the footer is removed; a full page
				// keeps it for page + 1.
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
			// Shown when no invitation has been loaded at all.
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
		// Type 1 ends the pull animation as a success without changing the data.
		case 1:
			if (refreshListView != null) {
				refreshListView.a(true,
						com.handmark.pulltorefresh.library.a.d.a_2.SUCCESS);
			}
			break;
		case 2:
			// Status-request failures and pull-refresh failures leave the list visible. A failed
			// footer load shows the tip and decrements page so the same page is requested again: a
			// failure on page 4 leaves page at 3.
			if(!errorEvent.requestParams.url.equals(ApiConfig.apiBaseUrl + ApiConfig.inviteStatusPath) && !refreshing){
				emptyLayout.setVisibility(View.VISIBLE);
				errorTipView.setText("\u7cdf\u7cd5\uff0c\u7f51\u7edc\u7f62\u5de5\u4e86\n\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e\u6216\u7a0d\u540e\u91cd\u8bd5");
				if (page > 1) {
					page--;
				}
			}
			// The footer is restored to its clickable state after any type-2 error.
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
			refreshListView.a(true,com.handmark.pulltorefresh.library.a.d.a_2.FAIL);
		}
		// Rollback happens only for footer loads; a refresh has already set page to 1.
		if(!refreshing){
			emptyLayout.setVisibility(View.VISIBLE);
			errorTipView.setText("\u7cdf\u7cd5\uff0c\u7f51\u7edc\u7f62\u5de5\u4e86\n\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e\u6216\u7a0d\u540e\u91cd\u8bd5");
			if (page > 1) {
				page--;
			}
		}
		progressBar.setVisibility(View.GONE);
		moreTextView.setVisibility(View.VISIBLE);
		finishLoading();
	}

	/**
	 * 接受或忽略邀请
	 * 
	 * @param event
	 */
	public void onEventMainThread(AcceptInviteEvent event) {
		// Type 3 marks a campus-talk invitation. position indexes inviteList directly and must be
		// in range, and the adapter is told to redraw the changed row.
		if (event.type == 3) {
			int selectPosition = event.position;
			InviteListResponseBean selectBean = inviteList.get(selectPosition);
			selectBean.setIsAccept(event.invitation_status);
			inviteList.set(selectPosition, selectBean);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// Subtracts one for the tip header, so position 1 opens inviteList.get(0).
		int clickIndex = position - 1;
		if (clickIndex >= 0) {
			Intent intent = new Intent(context, CampusDetailUI.class);
			InviteListResponseBean currentInvite = inviteList.get(clickIndex);
			if (currentInvite != null) {
				intent.putExtra("school_id", currentInvite.getCampusTalkId());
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
			// While the progress bar shows, a request is in flight and further taps are ignored.
			if (progressBar.getVisibility() == View.VISIBLE) {
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			moreTextView.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);

			if (hasMore) {
				page++;
				// Marks this as a paging load, so errors roll page back and the response appends.
				refreshing = false;
				requestPage(page);
			}
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	class InviteTalkRefreshListener implements
			PullToRefreshBase.f {

		@Override
		public void a(PullToRefreshBase refreshView) {
			// A pull-down resets to page 1; refreshing tells the response handler to clear the
			// list first.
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
			// Removing before adding prevents a second copy of the footer after consecutive full
			// pages; an exception is logged and the add still runs.
			try{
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
		// Releases everything registered in onCreate.
		super.onDestroy();
		ActivityStack.getInstance().removeFragmentName(this);
		EventBus.getDefault().unregister(this);
		getActivity().unregisterReceiver(unreadReceiver);
	}
}

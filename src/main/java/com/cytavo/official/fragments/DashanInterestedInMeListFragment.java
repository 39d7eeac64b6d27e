/*
 * Shows the members who showed interest in the current user, loaded 30 at a time from
 * URL_INTERESTED_MEMBERS into a pull-to-refresh list with swipe menus. onCreate builds the views,
 * listeners and adapter before the first request, because the response handler writes into the
 * shared items list that the adapter displays. Responses and HTTP errors arrive over EventBus on
 * the main thread and are used only when their requestParams.contextClass equals this class.
 * loadMode decides whether a page replaces the list or is added to it. The row actions (interest,
 * ignore, remove) go through NetworkManager with callback objects that carry the row position, and
 * the fragment unregisters from EventBus in onDestroy.
 */
package com.cytavo.official.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.InterestedMembersAdapter;
import com.cytavo.official.bean.AccostIgnoreRequestBean;
import com.cytavo.official.bean.AccostInterestRequestBean;
import com.cytavo.official.bean.InterestedMembersResponseBean;
import com.cytavo.official.bean.MutualMembersRequestBean;
import com.cytavo.official.bean.RemoveMemberRequestBean;
import com.cytavo.official.http.HttpErrorEvent;
import com.cytavo.official.http.RequestParamsHolder;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.AppInfo;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.PositionDetailDialog;
import com.cytavo.official.widget.pullableview.PullToRefreshLayout;
import com.cytavo.official.widget.pullableview.PullableListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class DashanInterestedInMeListFragment extends NewBaseFragment {

	public static final String TAG = "DashanInterestedInMeListFragment";

	private PullableListView listView;
	/**
	 * Package-private, like loadMode, page and items, so same-package classes can reach it. It
	 * wraps the same items list, so every change to items must be followed by
	 * notifyDataSetChanged.
	 */
	InterestedMembersAdapter adapter;
	private PullToRefreshLayout refreshLayout;
	private View emptyView;
	private ImageView emptyImage;
	private TextView emptyInfo;
	private Button emptyButton;
	private View footerView;
	public static final int MODE_REFRESH = 0;
	public static final int MODE_LOAD_MORE = 1;
	/**
	 * Only MODE_REFRESH is assigned in this class. The response handler clears items only in that
	 * mode, so any other value makes the next page add to the rows already shown.
	 */
	int loadMode = MODE_REFRESH;
	private View loadMoreView;
	View progressBar;
	TextView moreText;

	/**
	 * Page number sent with each request; onCreate resets it to 1 for a fresh load.
	 */
	int page = 1;
	/**
	 * Rows requested per page, passed as pageSize to requestMembers.
	 */
	private static final int PAGE_SIZE = 30;
	/**
	 * Backing list shared with the adapter. In this class, rows are cleared in onCreate and the
	 * response handler, and added only in the response handler.
	 */
	List<InterestedMembersResponseBean.InterestMember.InterestMemberItem> items = new ArrayList<InterestedMembersResponseBean.InterestMember.InterestMemberItem>();

	private static final String NETWORK_ERROR = "network_error";
	private static final String NO_DATA = "no_data";
	private static final String KEY_UID = "uid";
	private static final String KEY_AVATAR = "avatar";
	private static final String KEY_TITLE = "title";
	private static final String KEY_READ_INDEX = "read_index";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, since every findViewById there reads from it.
		setContentView(R.layout.fragment_dashan_interested_in_me);

		// 注册EventBus
		if (!EventBus.getDefault().isRegistered(this)) {
			// Registering before the first request ensures the response event has a subscriber
			// when it is posted.
			EventBus.getDefault().register(this);
		}

		initViews();
		initData();
		setListeners();
		// The adapter is created before the request branch below, which clears and notifies it.
		initAdapter();// 定义并设置适配器
		// 获取数据
		if (!AppInfo.isNetworkAvailable(mContext)) {
			// 显示全屏网络错误界面
			showEmptyState(NETWORK_ERROR);
		} else {
			// 请求网络
			loadMode = MODE_REFRESH;
			// Clearing and notifying before page 1 is requested keeps stale rows off the screen
			// while loading.
			items.clear();
			adapter.notifyDataSetChanged();
			page = 1;
			requestMembers(page, PAGE_SIZE);
		}

	}

	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * 初始化界面控件
	 */
	private void initViews() {
		listView = (PullableListView) findViewById(R.id.list_view);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);

		// The footer is inflated without a parent and added hidden. setFooterVisible later removes
		// or re-attaches it according to isLastPage.
		footerView = LayoutInflater.from(mContext).inflate(R.layout.item_footer, null);
		loadMoreView = footerView.findViewById(R.id.footer);
		progressBar = footerView.findViewById(R.id.search_progressBar);
		moreText = (TextView) footerView.findViewById(R.id.search_more);

		footerView.setVisibility(View.GONE);
		listView.addFooterView(footerView);
		emptyView = findViewById(R.id.empty_view);
		emptyImage = (ImageView) findViewById(R.id.ivEmptyImage);
		emptyInfo = (TextView) findViewById(R.id.tvInfo);
		emptyButton = (Button) findViewById(R.id.btnEvent);
		// The label is set once here, because showEmptyState in this class only toggles the
		// button's visibility.
		emptyButton.setText("主动去搭讪");
	}

	/**
	 * 初始化数据
	 */
	private void initData() {

	}

	/**
	 * 设置监听
	 */
	private void setListeners() {
		listView.setOnItemClickListener(new DashanInterestedInMeItemClickListener(this));
		listView.setMenuCreator(new InterestedInMeSwipeMenuCreator(this));
		listView.setOnMenuItemClickListener(new InterestedInMeSwipeMenuItemListener(this));
		listView.setOnListScrollListener(new InterestedInMeEmptyScrollListener(this));
		refreshLayout.setOnRefreshListener(new InterestedInMeRefreshListener(this));
		loadMoreView.setOnClickListener(new InterestedInMeLoadMoreClick(this));
		emptyButton.setOnClickListener(new InterestedInMeBackToTabClick(this));

	}

	/**
	 * 初始化Adapter
	 */
	private void initAdapter() {

		adapter = new InterestedMembersAdapter(mContext, items, new InterestedInMeAdapterListener(this));
		listView.setAdapter(adapter);
	}

	/**
	 * 请求对我感兴趣的人的列表
	 *
	 * @param page
	 * @param pageSize
	 */

	final void requestMembers(int page, int pageSize) {


		// The loading dialog opened here is closed by whichever handler takes the matching
		// response, HTTP error or failure holder.
		showLoadingDialog();
		MutualMembersRequestBean mMRB = new MutualMembersRequestBean();
		mMRB.setPage(page);
		mMRB.setPageSize(pageSize);
		// The handlers below accept an event only when its requestParams.contextClass equals this
		// class.
		mHttpExecutor.request(ApiConfig.URL_INTERESTED_MEMBERS, mMRB, InterestedMembersResponseBean.class, this, null);
	}


	/**
	 * 列表数据返回
	 *
	 * @param response
	 */
	public void onEventMainThread(InterestedMembersResponseBean response) {
		// Identity comparison of Class objects: events posted for other screens on the same bus
		// are ignored before any view is touched.
		if (getClass() != response.requestParams.contextClass) {
			return;
		}
		closeLoadingDialog();
		// A matching class with another URL only closes the dialog above and leaves the list
		// untouched.
		if (response.requestParams.url.equals(ApiConfig.URL_INTERESTED_MEMBERS)) {
			refreshLayout.refreshFinish(0);
			// Only refresh mode clears. For any other mode, the new page is added below the rows
			// already loaded.
			switch (loadMode) {
				case MODE_REFRESH:

					items.clear();
					adapter.notifyDataSetChanged();
					break;
			}
			// With no data or no member list the handler stops here, skipping the footer and
			// visibility updates. In refresh mode the list has just been emptied.
			if (response.getData() == null || response.getData().getFeelingsTome() == null) {
				return;
			} else {
				// An empty page shows the no-data screen and hides the refresh layout only when no
				// earlier rows exist.
				if (response.getData().getFeelingsTome().size() == 0) {
					if (items.isEmpty()) {
						showEmptyState(NO_DATA);
					}
				} else {
					items.addAll(response.getData().getFeelingsTome());
					emptyView.setVisibility(View.GONE);
					refreshLayout.setVisibility(View.VISIBLE);
				}
			}

			adapter.notifyDataSetChanged();

			// Scrolls back to the first row after every page that gets this far, including pages
			// added to the list.
			listView.setSelection(0);
			footerView.setVisibility(View.VISIBLE);
			// data is non-null here because of the early return above. For example, a refresh
			// returning 30 rows with isLastPage false leaves 30 rows with the footer re-attached;
			// isLastPage true removes it.
			if (response.getData().isLastPage()) {
				setFooterVisible(false);
			} else {
				setFooterVisible(true);
			}

			listView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onEventMainThread(HttpErrorEvent event) {
		// Filtered by contextClass like the response handler. Error codes other than 1 and 2 are
		// ignored.
		if (event.requestParams.contextClass != getClass()) {
			return;
		}

		switch (event.errorCode) {
			// Codes 1 and 2 do the same cleanup and differ only in the value passed to
			// refreshFinish; neither shows the empty state.
			case 1:

				if (listView != null) {
					refreshLayout.refreshFinish(0);
				}

				closeLoadingDialog();
				progressBar.setVisibility(View.GONE);
				moreText.setVisibility(View.VISIBLE);
				break;
			case 2:

				if (listView != null) {
					refreshLayout.refreshFinish(1);
				}

				closeLoadingDialog();
				progressBar.setVisibility(View.GONE);
				moreText.setVisibility(View.VISIBLE);
				break;
		}
	}


	/**
	 * 请求失败，显示网络错误界面
	 *
	 * @param holder
	 */
	public void onEventMainThread(RequestParamsHolder holder) {

		// Unlike the HttpErrorEvent handler, this always ends in the full-screen network error,
		// whatever the load mode.
		if (holder.requestParams.contextClass == getClass()) {

			if (listView != null) {
				refreshLayout.refreshFinish(1);
			}

			closeLoadingDialog();
			progressBar.setVisibility(View.GONE);
			moreText.setVisibility(View.VISIBLE);

			showEmptyState(NETWORK_ERROR);
		}
	}


	/* 一键传情请求 */
	final void accostInterest(int accostMembersUID, final int position) {
		/** 请求网络 **/
		AccostInterestRequestBean mAIR = new AccostInterestRequestBean();
		mAIR.uid = accostMembersUID;
		// The result is handed to the callback, which is built with this fragment and the row
		// position.
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.URL_ACCOST_INTEREST, JsonUtil.toJson(mAIR), new AccostRequestCallback(this, position));
	}

	/* 忽略请求 */
	final void accostIgnore(int accostMembersUID, final int position) {
		/** 请求网络 **/
		AccostIgnoreRequestBean acostIgnoreRequestBean = new AccostIgnoreRequestBean();
		acostIgnoreRequestBean.uid = accostMembersUID;
		// Same pattern as accostInterest, with its own URL and callback type.
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.URL_ACCOST_IGNORE, JsonUtil.toJson(acostIgnoreRequestBean),
				new InterestedMemberRequestCallback(this, position));
	}


	/* 删除成员请求 */
	public void removeMember(final int position, final InterestedMembersResponseBean.InterestMember.InterestMemberItem item, int accostMembersUID) {
		/** 请求网络 **/
		RemoveMemberRequestBean removeMemberRequestBean = new RemoveMemberRequestBean();
		removeMemberRequestBean.setUid(accostMembersUID);
		// Unlike the other two actions, the callback also receives the item itself along with its
		// position.
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.URL_REMOVE_MEMBER, JsonUtil.toJson(removeMemberRequestBean),
				new RemoveMemberRequestCallback(this, position, item));

	}


	/**
	 * Removing before adding keeps the footer from being attached twice. A failed removal is
	 * logged through CrashHandler, and the footer is added anyway.
	 */
	private void setFooterVisible(boolean visible) {
		if (visible) {
			try {
				this.listView.removeFooterView(footerView);
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
				e.printStackTrace();
			}
			this.listView.addFooterView(footerView);
		}
		if (!visible) {
			this.listView.removeFooterView(footerView);

		}

	}

	/**
	 * 网络错误 无数据
	 *
	 * @param type
	 */
	void showEmptyState(String type) {
		// Any type other than the two constants still shows the empty view and hides the refresh
		// layout, but leaves the image, text and button as they were.
		if (NETWORK_ERROR.equals(type)) {
			emptyImage.setImageResource(R.drawable.expression02);
			emptyButton.setVisibility(View.GONE);
			emptyInfo.setText(R.string.network_error2);
		} else if (NO_DATA.equals(type)) {
			emptyImage.setImageResource(R.drawable.expression01);
			emptyButton.setVisibility(View.VISIBLE);
			emptyInfo.setText(R.string.dashan_interest_list_empty_tip);
		}
		emptyView.setVisibility(View.VISIBLE);
		refreshLayout.setVisibility(View.GONE);

	}

	/**
	 * A request of a row failed: the loading state ends.
	 */
	void onRequestFailed() {
		// Only closes the loading dialog; the list and empty view stay as they are.
		closeLoadingDialog();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onCreate; after this, no list events reach the fragment.
		EventBus.getDefault().unregister(this);

	}


	/**
	 * Only builds and shows the confirm dialog. The OK listener receives the dialog and the row
	 * position; the cancel listener receives only the dialog.
	 */
	void showDeleteDialog(final int position) {
		final PositionDetailDialog tipsDialog = new PositionDetailDialog(mContext);
		tipsDialog.setMsgText("确定要删除吗？");
		tipsDialog.setCancelButton(R.string.cancel, new InterestedMeDismissClickListener(this, tipsDialog));
		tipsDialog.setOkButton(R.string.ok_btn, new InterestedInMeItemOptionClick(this, tipsDialog, position));
		tipsDialog.show();
	}
}

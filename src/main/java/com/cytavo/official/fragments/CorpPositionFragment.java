/*
 * Lists the positions a company has published on its company page, thirty per page. Requests go
 * through NetworkManager with the shared requestData as a JSON body. Each PositionCallback carries
 * a mode (0 first load, 1 pull-down refresh, 2 load more) and posts messages to PositionHandler,
 * which updates the list, count header, empty view and footer. fetchedList, positionCount and
 * countText are written by the callback and read by the handler, so a data message must be handled
 * before the next response replaces them. requestData.page is the only page counter: refresh sets
 * it to 1, load more increments it and a failed load more decrements it.
 */
package com.cytavo.official.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.CorpPositionAdapter;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.bean.PositionListBeanNew;
import com.cytavo.official.bean.PostionListBean;
import com.cytavo.official.bean.RequestListBean;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.ui.CompanyIndexUI;
import com.cytavo.official.ui.GoudaJobInfoUI;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.util.TextUtil;
import com.cytavo.official.widget.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

/**
 * 用于企业主页职位信息展示的fragment
 * 
 */
public class CorpPositionFragment extends ListViewFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Shows or hides the load-more footer. Showing first removes any attached copy so the footer
	 * is added at most once; a failure from that removal is logged through CrashHandler and the
	 * add still runs.
	 */
	private void setFooterVisible(boolean b) {
		if (b) {
			try {
				listView.removeFooterView(footerView);
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
			}
			listView.addFooterView(footerView);
		}
		if (!b) {
			listView.removeFooterView(footerView);
		}
	}

	/**
	 * Message codes for PositionHandler, all distinct from each other; MSG_NONE also serves as
	 * mode 0 (first load) in msg.arg1 and in PositionCallback.
	 */
	private static final int MSG_NONE = 0;
	private static final int MSG_SHOW_LOADING = 17001;
	private static final int MSG_DATA_LOADED = 17002;
	private static final int MSG_LOAD_ERROR = 17003;
	private static final int MSG_DATA_EMPTY = 171111;
	private static final int MSG_HIDE_LOADING = 17004;
	private static final int MSG_REFRESH_DONE = 17005;
	private static final int MSG_FOOTER_DONE = 17006;

	private static final int MSG_NETWORK_ERROR = 999999;
	private static final int MSG_NETWORK_NULL = 888888;
	private static final int MSG_DATA_NULL = 777777;
	private static final int MSG_LOAD_FINISHED = 666666;

	public static final int TAB_ALL = 0;
	public static final int TAB_SUBSCRIBED = 1;
	public static final int TAB_SIGNED = 2;
	public static final String KEY_TAB_INDEX = "tab_index";

	public static final int TAB_FIRST = 0;
	public static final int TAB_SECOND = 1;
	public static final int TAB_THIRD = 2;
	public static final int TAB_FOURTH = 3;
	public static final int TAB_FIFTH = 4;

	/**
	 * Also handled as message codes by PositionHandler, where they hide or show loadingIcon.
	 */
	private static final int STATE_EMPTY_SHOWN = 5;
	private static final int STATE_ERROR_SHOWN = 6;


	private ListView listView;
	private View footerView;
	private View footerContainer;
	private View footerProgress;
	private TextView footerMoreText;

	/**
	 * Built with the fragment, so it delivers on the looper of the thread that constructs the
	 * fragment; network callbacks post here instead of touching views directly.
	 */
	private PositionHandler handler = new PositionHandler();

	private ImageView loadingIcon;


	LinearLayout noDataLayout;

	private TextView errorTipText;
	private TextView positionCountView;
	private Context context;
	private boolean loading;

	/**
	 * Set by each PositionCallback.onFinish that was not rolled back; rollbackPage reads it to
	 * decide whether to show the no-data toast.
	 */
	private boolean requestFinished;

	private String tipText;

	private RequestData requestData;

	/**
	 * fetchedList holds the latest page from the server; positionList is the adapter's backing
	 * list, which the handler fills from it.
	 */
	private ArrayList<PostionListBean> fetchedList;
	private ArrayList<PostionListBean> positionList;

	private CorpPositionAdapter adapter;

	private AppPrefs positionDataHolder;
	private long corpId;
	private int positionCount;
	private RequestListBean pageRequest;
	private NetworkManager httpClient;
	/**
	 * Start page and page size copied into requestData; the footer test in PositionHandler
	 * compares against a literal 30 that matches this value.
	 */
	private int page = 1;

	private int pageSize = 30;

	/**
	 * Count header text; onSuccess builds a new one for each parsed response, e.g. a count of 12
	 * gives 共有12个在招职位.
	 */
	private StringBuilder countText = new StringBuilder();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_corp_position);
		context = getActivity();
		// The host activity must be CompanyIndexUI, or this cast throws.
		corpId = ((CompanyIndexUI) getActivity()).getCorpId();
		initViews();
		// Only prepares the adapter and requestData; the first network request is made in
		// loadData.
		loadInitialData();
	}

	/**
	 * 初始化控件
	 */
	private void initViews() {

		positionCountView = (TextView) findViewById(R.id.position_count_tv);

		pullListView = (PullToRefreshListView) findViewById(R.id.position_pull_listview);
		listView = pullListView.getRefreshableView();
		listView.setDivider(null);
		listView.setDividerHeight(0);

		pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView.setSelector(R.drawable.bg_list_item_background_selector);
		pullListView.setOnRefreshListener(new RefreshListener());

		noDataLayout = (LinearLayout) findViewById(R.id.no_data_layout);
		errorTipText = (TextView) findViewById(R.id.error_tip_tv);
		errorTipText.setText("该公司还没有发布任何职位");


		// Inflated without a parent so it can be attached as a list footer; clicks on its inner
		// footer area reach onClick.
		footerView = ((Activity) context).getLayoutInflater().inflate(
				R.layout.item_footer, null);
		footerContainer = footerView.findViewById(R.id.footer);
		footerProgress = footerView.findViewById(R.id.search_progressBar);
		footerMoreText = (TextView) footerView.findViewById(R.id.search_more);
		footerContainer.setOnClickListener(this);
		// Added before loadInitialData sets the adapter; loadInitialData then removes it until a
		// full page arrives.
		listView.addFooterView(footerView);

	}

	/**
	 * 加载初始化数据
	 */
	private void loadInitialData() {
		pageRequest = new RequestListBean();
		positionList = new ArrayList<PostionListBean>();

		// The adapter keeps this list, so the handler changes its contents in place and calls
		// notifyDataSetChanged.
		adapter = new CorpPositionAdapter(context, positionList);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		requestData = new RequestData();

		requestData.page = page;
		requestData.pageSize = pageSize;
		// type is sent as a fixed 1 together with the company id.
		requestData.type = 1;
		requestData.corpId = corpId;
		setFooterVisible(false);
		footerProgress.setVisibility(View.GONE);
		footerMoreText.setVisibility(View.VISIBLE);
	}

	@Override
	protected void loadData() {
		// First-page request: mode 0, with the loading view shown from onStart.
		requestPositions(requestData, MSG_NONE, true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
		NBSEventTraceEngine.onItemClickEnter(view,position,this);
		// Rows map directly to positionList indexes; an empty list or a negative position ignores
		// the click.
		if (positionList == null || positionList.size() <= 0) {
			NBSEventTraceEngine.onItemClickExit();
			return;
		}
		if (position < 0) {
			NBSEventTraceEngine.onItemClickExit();
			return;
		}
		PostionListBean item = positionList.get(position);
		if (item == null) {
			NBSEventTraceEngine.onItemClickExit();
			return;
		}
		Intent intent = new Intent(context, GoudaJobInfoUI.class);
		// The detail screen gets the job id, or the intern id when the job id is blank.
		intent.putExtra(
				"jid",
				TextUtil.isBlank(item.getJobId()) ? item.getInternId() : item
						.getJobId());
		startActivity(intent);
        NBSEventTraceEngine.onItemClickExit();
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v,this);
		switch (v.getId()) {
		case R.id.footer:
			// A visible spinner means a load more is already in flight, so repeated taps are
			// ignored.
			if (footerProgress.getVisibility() == View.VISIBLE) {
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			AppLogger.logVerbose("footView", "click");
			footerMoreText.setVisibility(View.GONE);
			footerProgress.setVisibility(View.VISIBLE);
			// Loads more only when rows are already listed; the page is advanced before the
			// request, and onError moves it back if the request fails.
			if (positionList != null && positionList.size() > 0) {
				requestData.page++;
				requestPositions(requestData, 2, false);
			}

			break;
		}
        NBSEventTraceEngine.onClickEventExit();
	}

	class PositionHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {

			if (pullListView != null)
				pullListView.m();

			switch (msg.what) {
			case MSG_SHOW_LOADING:
				showLoading();
				break;
			// positionCount is the server's total, not the list size, so a page whose count is 0
			// still switches to the empty view.
			case MSG_DATA_LOADED:
				hideLoading();
				if (positionCount <= 0) {
					positionCountView.setVisibility(View.GONE);
					View v = findViewById(R.id.no_data_layout);
					TextView u = (TextView) findViewById(R.id.error_tip_tv);
					u.setText("该公司没有发布任何职位");
					listView.setEmptyView(v);
				} else {
					positionCountView.setText(countText.toString());
					positionCountView.setVisibility(View.VISIBLE);
					noDataLayout.setVisibility(View.GONE);
				}
				// arg1: 0 首次加载，1 下拉刷新，2 加载更多
				switch (msg.arg1) {
				case MSG_NONE:
					;

				case 1:
					if (positionList != null)
						positionList.clear();
					else
						positionList = new ArrayList<PostionListBean>();
					if (fetchedList != null)
						positionList.addAll(fetchedList);
					adapter.notifyDataSetChanged();
					// The footer returns only after a full page: 30 rows keep load more available,
					// 12 rows hide it. Mode 2 below uses the same rule but appends instead of
					// replacing.
					if (fetchedList == null
							|| (fetchedList != null && fetchedList.size() < 30)) {
						setFooterVisible(false);
					} else {
						setFooterVisible(true);
					}
					break;
				case 2:
					if (fetchedList != null)
						positionList.addAll(fetchedList);
					adapter.notifyDataSetChanged();
					if (fetchedList == null
							|| (fetchedList != null && fetchedList.size() < 30)) {
						setFooterVisible(false);
					} else {
						setFooterVisible(true);
					}
					break;
				}
				break;
			case MSG_LOAD_ERROR:
				hideLoading();
				if (isAdded()) {
					ToastUtil.makeToast(context,
							getString(R.string.system_error)).show();
				}
				break;
			case MSG_HIDE_LOADING:
				hideLoading();
				break;
			case MSG_REFRESH_DONE:
				pullListView.m();
				break;
			case MSG_FOOTER_DONE:
				footerProgress.setVisibility(View.GONE);
				footerMoreText.setVisibility(View.VISIBLE);
				break;
			// Only a first-page result clears the list and shows noDataLayout; an empty later page
			// keeps the existing rows and only drops the footer, and requestData.page stays where
			// it is.
			case MSG_DATA_EMPTY:
				hideLoading();
				if (requestData.page <= 1) {
					positionList.clear();
					adapter.notifyDataSetChanged();
					positionCountView.setVisibility(View.GONE);
					noDataLayout.setVisibility(View.VISIBLE);
				}
				setFooterVisible(false);
				break;
			case MSG_DATA_NULL:
				if (isAdded())
					ToastUtil.makeToast(context,
							getString(R.string.data_null)).show();
				break;
			case MSG_NETWORK_NULL:
				if (isAdded())
					ToastUtil.makeToast(context,
							getString(R.string.network_null)).show();
				break;
			case MSG_NETWORK_ERROR:
				if (isAdded())
					ToastUtil.makeToast(context,
							getString(R.string.network_error)).show();
				break;
			case STATE_EMPTY_SHOWN:
				loadingIcon.setVisibility(View.GONE);
				break;
			case STATE_ERROR_SHOWN:
				loadingIcon.setVisibility(View.VISIBLE);
				break;
			}
		}
	}

	/**
	 * rd is serialized when the request is sent, so later changes to requestData.page only affect
	 * the next request; each request gets its own callback with its mode and loading flag.
	 */
	private void requestPositions(RequestData rd, final int msg,
			final boolean showLoading) {
		NetworkManager
				.getInstance(context)
				.sendRequest(
						ApiConfig.apiPrefix + ApiConfig.positionListUrl,
						JsonUtil.toJson(rd), new PositionCallback(msg,
								showLoading));
	}

	class PositionCallback implements ResultCallback {

		/**
		 * Set only by rollbackPage; while it is true, onFinish posts nothing.
		 */
		private boolean rolledBack = false;

		private int mode;
		private boolean showLoading;

		public PositionCallback(int mode, boolean showLoading) {
			this.mode = mode;
			this.showLoading = showLoading;
		}

		@Override
		public void onSuccess(String response) {
			AppLogger.logVerbose("json", response);
			PositionListBeanNew plbn = JsonUtil
					.parsePositionListNew(response);
			// fetchedList and the count are fields. A response that fails to parse clears
			// fetchedList and leaves the count from the previous response in place.
			if (plbn != null) {
				fetchedList = plbn.getBaseInfoList();
				positionCount = plbn.getCount();
				countText = new StringBuilder();
				countText.append("共有").append(positionCount).append("个在招职位");
			} else {
				fetchedList = null;
			}

			// Three outcomes: rows present gives MSG_DATA_LOADED with the mode in arg1, a parsed
			// but empty list gives MSG_DATA_EMPTY, and no list gives MSG_LOAD_ERROR.
			if (fetchedList != null && fetchedList.size() > 0) {
				Message msg = handler.obtainMessage();
				msg.what = MSG_DATA_LOADED;
				msg.arg1 = mode;
				handler.sendMessage(msg);

			} else if (fetchedList != null) {
				handler.sendEmptyMessage(MSG_DATA_EMPTY);
			} else {
				handler.sendEmptyMessage(MSG_LOAD_ERROR);
			}

		}

		@Override
		public void onStart() {
			if (showLoading)
				handler.sendEmptyMessage(MSG_SHOW_LOADING);
		}

		@Override
		public void onFinish() {
			// Posts MSG_LOAD_FINISHED, then a completion step for the mode: 0 hides the loading
			// view, 1 signals that the refresh is done, 2 restores the footer text.
			if (!rolledBack) {
				requestFinished = true;
				handler.sendEmptyMessage(MSG_LOAD_FINISHED);
				switch (mode) {
				case MSG_NONE:
					handler.sendEmptyMessage(MSG_HIDE_LOADING);
					break;
				case 1:
					Message msg1 = handler.obtainMessage();
					msg1.what = MSG_REFRESH_DONE;
					handler.sendMessage(msg1);
					break;
				case 2:
					handler.sendEmptyMessage(MSG_FOOTER_DONE);
					break;
				}
			}
		}

		@Override
		public void onError(RequestException ex) {
			// Undoes the increment of a failed load more, never going below 1; e.g. page 2 is
			// tapped to 3, fails and returns to 2, so the next tap asks for 3 again.
			if (mode == 2 && requestData.page > 1)
				requestData.page--;
			Message msg = handler.obtainMessage(MSG_NETWORK_ERROR);
			msg.sendToTarget();
		}

		@Override
		public void onNoNetwork() {
			Message msg = handler.obtainMessage(MSG_NETWORK_NULL);
			msg.sendToTarget();
		}

		/**
		 * 回退页数
		 */
		private void rollbackPage() {
			rolledBack = true;
			if (!requestFinished) {
				if (positionList.size() == 0) {
					handler.sendEmptyMessage(MSG_DATA_NULL);
				}
			}
			switch (mode) {
			case MSG_NONE:
				handler.sendEmptyMessage(MSG_HIDE_LOADING);
				break;
			case 1:
				Message msg1 = handler.obtainMessage();
				msg1.what = MSG_REFRESH_DONE;
				handler.sendMessage(msg1);
				break;
			case 2:
				int pageNo = pageRequest.getPageNo();
				if (pageNo > 1) {
					pageRequest.setPageNo(pageNo - 1);
					pageRequest.setPageIndex(pageNo - 1);
				} else {
					pageRequest.setPageNo(1);
					pageRequest.setPageIndex(1);
				}
				handler.sendEmptyMessage(MSG_FOOTER_DONE);
				break;
			}

		}

	}

	/**
	 * 请求信息bean类
	 * 
	 * 
	 */
	class RequestData extends BaseBean {
		int page;
		int pageSize;
		int type;
		Long corpId;

	}

	class RefreshListener implements PullToRefreshBase.OnRefreshListener2 {

		@Override
		public void onPullDownToRefresh(PullToRefreshBase refreshView) {
			// A refresh always restarts at page 1, and mode 1 replaces the list.
			requestData.page = 1;

			requestPositions(requestData, 1, false);
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase refreshView) {
			// Same paging step as the footer click, with mode 2 appending.
			requestData.page++;
			requestPositions(requestData, 2, false);
			pullListView.m();
		}
	}
}

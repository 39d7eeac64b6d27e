/*
 * Keeps two favourite lists in one ViewPager, positions on page 0 and school projects on page 1,
 * both paged from one list endpoint and told apart by favType. requestList stores the request for
 * its tab and sends it. The tab's ListCallback turns the reply into a handler message, and the
 * handler updates the rows, footer and empty view on the thread that built the activity. Mode 0
 * replaces the rows, 1 replaces them and ends the pull, 2 appends. A delete uses deleteId and
 * deleteType, and code 124456 drops the row at selectedIndex.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.PositionListAdapter;
import com.cytavo.official.adapters.SchoolAdapter;
import com.cytavo.official.bean.PostionListBean;
import com.cytavo.official.bean.SchoolBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.ToastUtil;
import com.cytavo.official.widget.pullableview.PullToRefreshLayout;
import com.cytavo.official.widget.pullableview.PullableListView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * My favourites in two tabs: collected positions (favType 0) and collected school projects (1),
 * 30 a page, pull to refresh, a footer for the next page, a swipe menu to remove one. A row opens
 * the job detail (with all the collected job ids) or the project.
 */
public class MyCollectActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

	/**
	 * Both paths are appended to ApiConfig.favBaseUrl.
	 */
	static final String LIST_PATH = "/fav/list";
	static final String DELETE_PATH = "/fav/delete";
	/**
	 * A page shorter than this means no further pages. For example, 30 rows keep the footer shown,
	 * while 29 hide it.
	 */
	static final int PAGE_SIZE = 30;
	/** Handler codes: a page of positions or projects arrived (arg1: mode 0 load, 1 refresh, 2 more). */
	static final int MSG_POSITIONS = 10010;
	static final int MSG_SCHOOLS = 10011;

	Context context;
	String animLogTag = "MyCollectActivity";
	long lastClickTime;
	/**
	 * Shared by both tabs. The delete handler removes this index from the list chosen by
	 * deleteType, so it must name a row of that tab when the reply arrives. It is also the
	 * fallback row in onActivityResult.
	 */
	int selectedIndex;
	View contentView;
	/**
	 * Index 0 is the positions page and index 1 the school page. showPositions and showSchools
	 * look up the empty views by these indexes, so the add order in onCreate matters.
	 */
	ArrayList<View> pages = new ArrayList<View>();
	ViewPager viewPager;
	/**
	 * Same order as pages. onPageSelected marks only the tab whose index equals the pager
	 * position.
	 */
	TextView[] tabs = new TextView[2];
	int currentTab;
	int tabType;

	// positions tab
	PullableListView listView;
	PullToRefreshLayout positionRefresh;
	ArrayList<PostionListBean> positionList = new ArrayList<PostionListBean>();
	PositionListAdapter positionAdapter;
	/**
	 * Rebuilt after every change to positionList, in row order, so entry i is row i's job id.
	 */
	String[] jobIds = new String[0];
	int positionPage = 1;
	RequestListBean positionRequest;
	/**
	 * Copied from positionRequest.page after each positions page, and lowered by one when a
	 * next-page load fails.
	 */
	int nextPage = 1;
	RequestListBean nextRequest;
	View footerView;
	View loadingLayout;
	/**
	 * Set from the last real page's size. A row removal (mode -1) leaves it unchanged.
	 */
	boolean canLoadMore = true;

	// school projects tab
	PullableListView pagedListView;
	PullToRefreshLayout schoolRefresh;
	ArrayList<SchoolBean> schoolList = new ArrayList<SchoolBean>();
	SchoolAdapter schoolAdapter;
	int schoolPage = 1;
	/**
	 * Copied from schoolPage whenever a school page arrives.
	 */
	int currentPage = 1;
	RequestListBean schoolRequest;
	RequestListBean listRequest;
	View loadMoreView;
	View loadingView;
	/**
	 * Set back to true when a page arrives or a next-page load fails.
	 */
	boolean loadFinished = true;

	String deleteId;
	/**
	 * 0 means positions, 1 means school projects. It is sent as favType and also picks which list
	 * the success message removes from.
	 */
	int deleteType;
	CollectRefreshReceiver refreshReceiver = new CollectRefreshReceiver(this);

	/**
	 * Created with the activity on its thread, so each list and view change below runs there even
	 * when a callback runs elsewhere.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_POSITIONS:
				showPositions(msg.arg1, (ArrayList<PostionListBean>) msg.obj);
				break;
			case MSG_SCHOOLS:
				showSchools(msg.arg1, (ArrayList<SchoolBean>) msg.obj);
				break;
			case 124456:
				// removed on the server: drop the row
				if (deleteType == 0) {
					// Mode -1 keeps the remaining rows, appends nothing, rebuilds jobIds and
					// leaves canLoadMore as it was.
					positionList.remove(selectedIndex);
					showPositions(-1, new ArrayList<PostionListBean>());
				} else {
					schoolList.remove(selectedIndex);
					schoolAdapter.notifyDataSetChanged();
				}
				break;
			case 10002:
				// ListCallback sends this code when the reply code is not 0. arg1 and arg2 carry
				// the mode and tab code, so the paging state is rolled back as for a failure.
				loadFailed(msg.arg1, msg.arg2);
				ToastUtil.showToast(context, getString(R.string.collect_delete_failed));
				break;
			case 10003:
				// Only sent when the callback was built with showLoading true.
				showLoadingDialog();
				break;
			case 10004:
				// Sent by every ListCallback on finish, whether or not it showed the dialog.
				closeLoadingDialog();
				break;
			case 888888:
			case 999999:
				// No network and request error are handled alike: roll back paging, close the
				// dialog and show the network toast.
				loadFailed(msg.arg1, msg.arg2);
				closeLoadingDialog();
				ToastUtil.showToast(context, getString(R.string.network_error2));
				break;
			case 154455:
			case 154456:
			case 154457:
			case 154458:
				// These four codes refresh both lists with fresh listener instances, as a pull on
				// each page would.
				new CollectPositionRefreshListener(MyCollectActivity.this).onRefresh(positionRefresh);
				new CollectSchoolRefreshListener(MyCollectActivity.this).onRefresh(schoolRefresh);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		// Inflated without a parent and kept, so the global layout listener can be attached to the
		// root.
		contentView = LayoutInflater.from(this).inflate(R.layout.activity_my_collect, null);
		setContentView(contentView);
		contentView.getViewTreeObserver().addOnGlobalLayoutListener(new CollectLayoutListener(this));
		((TextView) findViewById(R.id.tv_title)).setText(R.string.collect_title);
		tabs[0] = (TextView) findViewById(R.id.collect_tab_position);
		tabs[1] = (TextView) findViewById(R.id.collect_tab_project);
		tabs[0].setOnClickListener(new ListTopClickListener(this));
		tabs[1].setOnClickListener(new TabTopClickListener(this));

		// Both pages inflate the same collect_page layout, so their ids repeat. Views must
		// therefore be found on the page view, never on the activity.
		View positionPageView = LayoutInflater.from(this).inflate(R.layout.collect_page, null);
		positionRefresh = (PullToRefreshLayout) positionPageView.findViewById(R.id.collect_refresh);
		positionRefresh.setOnRefreshListener(new CollectPositionRefreshListener(this));
		listView = (PullableListView) positionPageView.findViewById(R.id.collect_list);
		View positionFooter = LayoutInflater.from(this).inflate(R.layout.item_footer, null);
		// This view's parent is hidden when no more pages exist; the view itself switches with the
		// spinner while a load runs.
		footerView = positionFooter.findViewById(R.id.search_more);
		loadingLayout = positionFooter.findViewById(R.id.search_progressBar);
		positionFooter.findViewById(R.id.footer).setOnClickListener(new LoadNextPageClickListener(this));
		// Footer added before setAdapter, which older ListView versions require for footers to
		// appear.
		listView.addFooterView(positionFooter);
		positionAdapter = new PositionListAdapter(this, positionList);
		listView.setAdapter(positionAdapter);
		listView.setMenuCreator(new CollectPositionMenuCreator(this));
		listView.setOnMenuItemClickListener(new CollectPositionSwipeListener(this));
		listView.setOnListScrollListener(new CollectPositionScrollListener(this));
		listView.setOnItemClickListener(new CollectJobItemClickListener(this));
		positionPageView.findViewById(R.id.collect_error).setOnClickListener(new CollectReloadClickListener(this));
		pages.add(positionPageView);

		View schoolPageView = LayoutInflater.from(this).inflate(R.layout.collect_page, null);
		schoolRefresh = (PullToRefreshLayout) schoolPageView.findViewById(R.id.collect_refresh);
		schoolRefresh.setOnRefreshListener(new CollectSchoolRefreshListener(this));
		pagedListView = (PullableListView) schoolPageView.findViewById(R.id.collect_list);
		View schoolFooter = LayoutInflater.from(this).inflate(R.layout.item_footer, null);
		loadMoreView = schoolFooter.findViewById(R.id.search_more);
		loadingView = schoolFooter.findViewById(R.id.search_progressBar);
		schoolFooter.findViewById(R.id.footer).setOnClickListener(new CollectLoadMoreClickListener(this));
		pagedListView.addFooterView(schoolFooter);
		schoolAdapter = new SchoolAdapter(this, schoolList);
		pagedListView.setAdapter(schoolAdapter);
		pagedListView.setMenuCreator(new CollectSchoolMenuCreator(this));
		pagedListView.setOnMenuItemClickListener(new CollectSchoolSwipeListener(this));
		pagedListView.setOnListScrollListener(new CollectSchoolScrollListener(this));
		pagedListView.setOnItemClickListener(new CollectSchoolItemClickListener(this));
		schoolPageView.findViewById(R.id.collect_error).setOnClickListener(new CollectReloadClickListener2(this));
		pages.add(schoolPageView);

		viewPager = (ViewPager) findViewById(R.id.collect_pager);
		viewPager.setAdapter(new CollectPagerAdapter(this));
		viewPager.setOnPageChangeListener(this);

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.cytavo.campus.refresh.job_collect");
		filter.addAction("com.cytavo.campus.refresh.job_non_collect");
		filter.addAction("com.cytavo.campus.refresh.position_collect");
		filter.addAction("com.cytavo.campus.refresh.position_non_collect");
		registerReceiver(refreshReceiver, filter);

		// The first loads reuse the reload listeners with a null view, so their onClick must not
		// touch its argument.
		new CollectReloadClickListener(this).onClick(null);
		new CollectReloadClickListener2(this).onClick(null);
		// The extra picks the starting tab; it defaults to the positions tab.
		viewPager.setCurrentItem(getIntent().getIntExtra("currentTab", 0));
	}

	/**
	 * Asks for a page of favourites (request.favType 0 positions, 1 projects); mode 0 first load,
	 * 1 refresh, 2 next page.
	 */
	void requestList(RequestListBean request, int mode, boolean showLoading, int tab) {
		if (tab == 0) {
			// Stored before sending, because showPositions reads positionRequest.page when the
			// reply arrives.
			positionRequest = request;
			nextRequest = request;
		} else {
			schoolRequest = request;
			listRequest = request;
		}
		// One endpoint serves both tabs. The callback type chosen by tab decides the message code
		// and the parser.
		NetworkManager.getInstance(this).sendRequest(ApiConfig.favBaseUrl + LIST_PATH, JsonUtil.toJson(request),
				tab == 0 ? new PositionListCallback(mode, showLoading) : new SchoolListCallback(mode, showLoading));
	}

	void loadList(RequestListBean request, int mode, boolean showLoading, int tab) {
		requestList(request, mode, showLoading, tab);
	}

	void showPositions(int mode, ArrayList<PostionListBean> page) {
		// Mode 0 and 1 replace the rows, 2 appends, and -1 (a removed row) appends the empty list
		// and so keeps the rows.
		if (mode == 0 || mode == 1) {
			positionList.clear();
		}
		if (mode == 1) {
			positionRefresh.refreshFinish(PullToRefreshLayout.SUCCEED);
		}
		// page must not be null, or addAll throws.
		positionList.addAll(page);
		// Tracks the page number of the last request. For example, after page 2 arrives, nextPage
		// is 2.
		nextPage = positionRequest.page;
		jobIds = new String[positionList.size()];
		for (int i = 0; i < positionList.size(); i++) {
			jobIds[i] = positionList.get(i).getJobId();
		}
		if (mode != -1) {
			// a removed row (mode -1) brings no page: the pages after it are still there
			canLoadMore = page.size() >= PAGE_SIZE;
		}
		((View) footerView.getParent()).setVisibility(canLoadMore ? View.VISIBLE : View.GONE);
		// Resets the footer to its more label and hides the spinner left from a next-page load.
		footerView.setVisibility(View.VISIBLE);
		loadingLayout.setVisibility(View.GONE);
		pages.get(0).findViewById(R.id.collect_empty).setVisibility(positionList.isEmpty() ? View.VISIBLE : View.GONE);
		positionAdapter.notifyDataSetChanged();
	}

	void showSchools(int mode, ArrayList<SchoolBean> page) {
		if (mode == 0 || mode == 1) {
			schoolList.clear();
		}
		if (mode == 1) {
			schoolRefresh.refreshFinish(PullToRefreshLayout.SUCCEED);
		}
		schoolList.addAll(page);
		// Unlike positions, the page number comes from schoolPage, not from the stored request.
		currentPage = schoolPage;
		loadFinished = true;
		((View) loadMoreView.getParent()).setVisibility(page.size() >= PAGE_SIZE ? View.VISIBLE : View.GONE);
		loadMoreView.setVisibility(View.VISIBLE);
		loadingView.setVisibility(View.GONE);
		pages.get(1).findViewById(R.id.collect_empty).setVisibility(schoolList.isEmpty() ? View.VISIBLE : View.GONE);
		schoolAdapter.notifyDataSetChanged();
	}

	/** A page that did not come: a refresh (mode 1) ends as failed, a next page (2) can be asked for again. */
	void loadFailed(int mode, int what) {
		// what is the message code of the failed callback, MSG_POSITIONS or MSG_SCHOOLS. A failed
		// first load (mode 0) changes nothing here.
		if (mode == 1) {
			(what == MSG_POSITIONS ? positionRefresh : schoolRefresh).refreshFinish(PullToRefreshLayout.FAIL);
		} else if (mode == 2 && what == MSG_POSITIONS) {
			// For example, a failed load of page 3 puts nextPage back to 2.
			nextPage--;
			canLoadMore = true;
			footerView.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
		} else if (mode == 2) {
			// Rolls the page number back by one so the same page can be asked for again.
			schoolPage--;
			loadFinished = true;
			loadMoreView.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.GONE);
		}
	}

	/** Removes deleteId from the favourites of the deleteType tab. */
	void deleteCollect() {
		// deleteType and deleteId must be set before this call. The reply goes to
		// CollectRequestCallback.
		DeleteRequest request = new DeleteRequest();
		request.favType = deleteType;
		request.id = deleteId;
		NetworkManager.getInstance(this).sendRequest(ApiConfig.favBaseUrl + DELETE_PATH, JsonUtil.toJson(request),
				new CollectRequestCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// back from the job detail: keep the row that was last shown in sight
		if (requestCode == 1 && data != null) {
			listView.post(new FocusAndSelectRunnable(this, data.getIntExtra("clickIndex", selectedIndex)));
		} else if (requestCode == 1) {
			listView.post(new ScrollToTopRunnable(this));
		}
	}

	@Override
	public void onPageSelected(int position) {
		// Both fields follow the pager position: 0 for positions, 1 for projects.
		currentTab = position;
		tabType = position;
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setSelected(i == position);
		}
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	protected void onDestroy() {
		// Matches the registerReceiver call in onCreate.
		unregisterReceiver(refreshReceiver);
		super.onDestroy();
	}

	/**
	 * The fields go into the JSON body through JsonUtil.toJson. favType 0 asks for positions, 1
	 * for projects.
	 */
	class RequestListBean extends CommonParams {
		int page;
		int pageSize;
		int favType;
	}

	class DeleteRequest extends CommonParams {
		int favType;
		String id;
	}

	/** A page of favourites: its "data" array parsed with the tab's type, posted to the handler. */
	abstract class ListCallback implements ResultCallback {
		final int mode;
		final boolean showLoading;

		ListCallback(int mode, boolean showLoading) {
			this.mode = mode;
			this.showLoading = showLoading;
		}

		@Override
		public void onStart() {
			// showLoading only controls whether the dialog opens; onFinish always asks to close
			// it.
			if (showLoading) {
				handler.sendEmptyMessage(10003);
			}
		}

		@Override
		public void onFinish() {
			handler.sendEmptyMessage(10004);
		}

		@Override
		public void onNoNetwork() {
			// arg1 carries the mode and arg2 the tab's code, which the handler passes on to
			// loadFailed.
			handler.obtainMessage(888888, mode, what()).sendToTarget();
		}

		@Override
		public void onError(RequestException e) {
			handler.obtainMessage(999999, mode, what()).sendToTarget();
		}

		@Override
		public void onSuccess(String json) {
			// The reply must be a JSON object with an integer code. Any code other than 0 is
			// treated as a failed load.
			JsonObject reply = new JsonParser().parse(json).getAsJsonObject();
			if (reply.get("code").getAsInt() != 0) {
				handler.obtainMessage(10002, mode, what()).sendToTarget();
				return;
			}
			// The data element is turned back into text and parsed by the subclass. The mode rides
			// in arg1 and the parsed list in obj.
			handler.obtainMessage(what(), mode, 0, parse(reply.get("data").toString())).sendToTarget();
		}

		abstract int what();

		abstract Object parse(String data);
	}

	class PositionListCallback extends ListCallback {
		PositionListCallback(int mode, boolean showLoading) {
			super(mode, showLoading);
		}

		int what() {
			return MSG_POSITIONS;
		}

		Object parse(String data) {
			// Positions are parsed by JsonUtil.
			return JsonUtil.parsePostionList(data);
		}
	}

	class SchoolListCallback extends ListCallback {
		SchoolListCallback(int mode, boolean showLoading) {
			super(mode, showLoading);
		}

		int what() {
			return MSG_SCHOOLS;
		}

		Object parse(String data) {
			// Projects are parsed with Gson against the list type given by SchoolListTypeToken.
			return new Gson().fromJson(data, new SchoolListTypeToken(this).getType());
		}
	}
}

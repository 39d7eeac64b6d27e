/*
 * Shows a company's discussion topics in a pull-to-refresh list with a tap-to-load-more footer.
 * loadTopics stamps the corpId on the single shared DissRequest and sends it as JSON through
 * NetworkManager with a TopicsCallback that carries a mode: 0 for refresh, 2 for footer load-more,
 * and 1 handled like refresh. The callback stores parsed data in the fragment fields newTopics,
 * totalCount and summaryText and posts a message code to UiHandler. UiHandler then merges
 * newTopics into the topics list that the adapter shares, and updates the count text, footer,
 * empty layout and toasts. request.page advances only when a response has topics.
 */
package com.cytavo.official.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.CorpTalkAdapter;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.bean.ListTopicsBean;
import com.cytavo.official.bean.TopicsResponseBean;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.ui.CompanyIndexUI;
import com.cytavo.official.ui.DissCUI;
import com.cytavo.official.ui.DissListCommentsUI;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.ToastMaker;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

/**
 * 公司话题主页
 * 
 */
public class CorpDiscussFragment extends ListViewFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

	// 消息
	private static final int MSG_SHOW_LOADING = 17001; // 显示loading
	private static final int MSG_LOAD_SUCCESS = 17002; // 加载成功
	private static final int MSG_NO_MORE = 17003; // 没有结果
	private static final int MSG_HIDE_LOADING = 17004; // 隐藏loading
	private static final int MSG_LOAD_MORE_DONE = 17005; // 加载更多完成
	private static final int MSG_LOAD_MORE_END = 17006; 
	/**
	 * Also sent when the response cannot be parsed into a topic list.
	 */
	private static final int MSG_NETWORK_ERROR = 999999;
	private static final int MSG_NO_NETWORK = 888888;// 无网络
	private static final int MSG_DATA_NULL = 777777;// 数据为空
	private static final int MSG_REQUEST_END = 666666;// 请求结束

	/**
	 * Modes 1 and 2 are used as literals in loadTopics calls and in the callback and handler
	 * switches.
	 */
	private static final int MODE_REFRESH = 0; // 刷新列表

	// Tab值
	public static final int TAB_ALL = 0;
	public static final int TAB_HOT = 1;
	public static final int TAB_NEW = 2;
	public static final String TAB_INDEX_KEY = "tab_index";

	// 排序方式
	public static final int SORT_DEFAULT = 0;
	public static final int SORT_TIME = 1;
	public static final int SORT_HOT = 2;
	public static final int SORT_REPLY = 3;
	public static final int SORT_VIEW = 4;

	/**
	 * Bundle key under which the tapped topic is passed to DissListCommentsUI.
	 */
	public static final String TOPIC_EXTRA_KEY = "infor2";

	private static final int MSG_HIDE_TOP_ICON = 5;
	private static final int MSG_SHOW_TOP_ICON = 6;
	private static final int MSG_SAVE_SUCCESS = 7;
	private static final int MSG_SAVE_FAILED = 8;

	private Context context;
	private LoadingDialog loadingDialog; 
	private ImageView topIcon;
	/**
	 * Created with the no-argument Handler constructor at field initialization, so it handles
	 * messages on the looper of the thread that constructs the fragment.
	 */
	private UiHandler uiHandler = new UiHandler();
	private boolean refreshing;
	private int totalCount;
	private TextView countText;
	/**
	 * Rebuilt on each parsed response and read when MSG_LOAD_SUCCESS is handled.
	 */
	StringBuilder summaryText = new StringBuilder();
	private String title;
	private long corpId; // 公司ID
	private boolean requestFinished;
	private com.cytavo.official.adapters.CorpTalkAdapter adapter;
	private AppPrefs localStore;
	private NetworkManager requestManager;
	private ListView listView;
	private ArrayList<ListTopicsBean> topics;
	private ArrayList<ListTopicsBean> newTopics;
	/**
	 * One request object for all loads; loadTopics rewrites its corpId on every send, and
	 * onSuccess advances its page.
	 */
	DissRequest request;
	private LinearLayout emptyLayout; // 空数据时显示

	// footer
	private View footerView;
	private View footerClickArea;
	private View footerProgress;
	private TextView footerMoreText;
	
	
	private PullToRefreshBase.f refreshListener = new CorpDiscussRefreshListener(
			this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The host activity; later code casts it to Activity for the dialog, the inflater and
		// transitions.
		context = getActivity();

		setContentLayout(R.layout.layout_corp_disslistcom);
		// The cast requires the host activity to be a CompanyIndexUI.
		corpId = ((CompanyIndexUI) getActivity()).getCorpId();
		// initViews must come first, because initAdapter uses listView and the footer views it
		// creates.
		initViews();
		initAdapter();
	}

	private View discussFooterView;
	private LinearLayout pubButton;

	@Override
	public View createBottomView() {
		discussFooterView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.layout_corp_fragment_footer_discuss, null);
		
		pubButton = (LinearLayout) discussFooterView.findViewById(R.id.btn_pub);
		pubButton.setOnClickListener(this);

		return discussFooterView;
	}

	private void initAdapter() {
		topics = new ArrayList<ListTopicsBean>();
		// The adapter keeps this list object; the handler clears it in place instead of replacing
		// it, so the adapter's reference stays valid.
		adapter = new CorpTalkAdapter(context, topics);
		listView.setAdapter(adapter);

		request = new DissRequest();
		request.page = 1;
		request.type = 7;
		request.pageSize = 30;
		// The footer stays detached until the first successful page re-attaches it.
		setFooterVisible(false);
		footerProgress.setVisibility(View.GONE);
		footerMoreText.setVisibility(View.VISIBLE);
		
	}

	@Override
	protected void loadData() {
		// Sends refresh mode with the loading dialog, using the shared request at whatever page it
		// has reached.
		loadTopics(request, MODE_REFRESH, true);
	}

	/**
	 * The request is serialized when this call is made, so later page changes do not alter a
	 * request already sent.
	 */
	final void loadTopics(DissRequest request, final int mode,
			final boolean showLoading) {
		request.corpId = corpId;
		NetworkManager.getInstance(context).sendRequest(
				ApiConfig.HOST
						+ ApiConfig.CORP_FEED_LIST,
				JsonUtil.toJson(request),
				new TopicsCallback(mode, showLoading));
	}

	/**
	 * 网路请求回调，解析数据并加入数据源并显示
	 *
	 */
	class TopicsCallback implements ResultCallback {

		private int mode;
		private boolean showLoading;
		private boolean finished;

		public TopicsCallback(int mode, boolean showLoading) {
			finished = false;
			this.mode = mode;
			this.showLoading = showLoading;
		}

		@Override
		public void onSuccess(String resp) {
			AppLogger.logVerbose("json", resp);
			TopicsResponseBean topicsBean = JsonUtil.parseTopicsResponse(resp);
			// If parsing yields null, newTopics is cleared and totalCount keeps the value from the
			// previous response.
			if (topicsBean != null) {
				newTopics = topicsBean.getBaseInfoList();
				totalCount = topicsBean.getCount();
				summaryText = new StringBuilder();
				summaryText.append("共有").append(totalCount).append("条讨论帖");
			} else {
				newTopics = null;
			}

			if (newTopics == null || newTopics.size() <= 0) {
				if (newTopics == null) {
					uiHandler.sendEmptyMessage(MSG_NETWORK_ERROR);
				} else {
					uiHandler.sendEmptyMessage(MSG_NO_MORE);
				}
			} else {
				request.page++;

				// 加载成功
				Message msg = uiHandler.obtainMessage();
				msg.what = MSG_LOAD_SUCCESS;
				msg.arg1 = mode;
				uiHandler.sendMessage(msg);
			}
		}

		@Override
		public void onStart() {
			// Footer loads pass true as well, so the dialog can appear along with the footer
			// spinner.
			if (showLoading) {
				uiHandler.sendEmptyMessage(MSG_SHOW_LOADING);
			}
		}

		@Override
		public void onFinish() {
			if (finished) {
				return;
			}
			requestFinished = true;
			uiHandler.sendEmptyMessage(MSG_REQUEST_END);
			switch (mode) {
			case MODE_REFRESH:
				uiHandler.sendEmptyMessage(MSG_HIDE_LOADING);
				break;
			case 1:
				final Message msg = uiHandler.obtainMessage();
				msg.what = MSG_LOAD_MORE_DONE;
				uiHandler.sendMessage(msg);
				break;
			case 2: // load more from the footer
				uiHandler.sendEmptyMessage(MSG_LOAD_MORE_END);
				break;
			}
		}

		@Override
		public void onError(RequestException e) {
			uiHandler.obtainMessage(MSG_NETWORK_ERROR).sendToTarget();
		}

		@Override
		public void onNoNetwork() {
			uiHandler.obtainMessage(MSG_NO_NETWORK).sendToTarget();
		}

		private void onRequestFinished() {
			finished = true;
			if (!requestFinished && topics.size() == 0) {
				uiHandler.sendEmptyMessage(MSG_DATA_NULL);
			}
			switch (mode) {
			case MODE_REFRESH:
				uiHandler.sendEmptyMessage(MSG_HIDE_LOADING);
				break;
			case 1:
				final Message msg = uiHandler.obtainMessage();
				msg.what = MSG_LOAD_MORE_DONE;
				uiHandler.sendMessage(msg);
				break;
			}
		}
	}

	class UiHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			if(pullListView != null) {
				pullListView.onRefreshComplete();
			}
			switch (msg.what) {
			case MSG_SAVE_SUCCESS:
				if (loadingDialog != null) {
					loadingDialog.dismissSafely();
				}
				if (isAdded()) {
					ToastMaker.makeToast(context, getString(R.string.dis_success)).show();
				}
				break;
			case MSG_SAVE_FAILED:
				if (loadingDialog != null) {
					loadingDialog.dismissSafely();
				}
				if (isAdded()) {
					ToastMaker.makeToast(context, getString(R.string.dis_faile)).show();
				}
				break;
			case MSG_SHOW_TOP_ICON:
				topIcon.setVisibility(View.VISIBLE);
				break;
			case MSG_HIDE_TOP_ICON:
				topIcon.setVisibility(View.GONE);
				break;
			case MSG_SHOW_LOADING:
				if (loadingDialog != null) {
					loadingDialog.show();
				}
				break;
			case MSG_LOAD_SUCCESS:
				if (loadingDialog != null) {
					loadingDialog.dismissSafely();
				}
				
				// A total of zero or less hides the count text; otherwise it shows the text built
				// in onSuccess.
				if(totalCount <= 0) {
					countText.setVisibility(View.GONE);
				} else {
					countText.setText(summaryText.toString());
				}
				
				// refresh replaces the list, load more (2) appends to it
				switch (msg.arg1) {
				case MODE_REFRESH:
				case 1:
					if (topics == null) {
						topics = new ArrayList<ListTopicsBean>();
					} else {
						topics.clear();
					}
					break;
				case 2:
					break;
				default:
					// An unknown mode returns before the footer is reset or the list is updated.
					return;
				}
				footerProgress.setVisibility(View.GONE);
				footerMoreText.setVisibility(View.VISIBLE);
				if (newTopics != null) {
					topics.addAll(newTopics);
				}

				adapter.notifyDataSetChanged();
				// Re-attaches the footer after every successful page so that more can be
				// requested.
				setFooterVisible(true);
				pullListView.onRefreshComplete();
				break;
			case MSG_NO_MORE:
				if (loadingDialog != null) {
					loadingDialog.dismissSafely();
				}

				// An empty result while the page is still 1 means there are no topics at all, so
				// the empty layout replaces the list.
				if (request.page == 1) {
					pullListView.setVisibility(View.GONE);
					emptyLayout.setVisibility(View.VISIBLE);
					break;
				}
				if (request == null
						|| (request != null && newTopics.size() == 0)) {
					// Reached when a later page comes back empty; the page was not advanced, and
					// the footer is removed to stop further requests.
					Toast.makeText(context, "已经没有更多数据了", Toast.LENGTH_SHORT)
							.show();
					pullListView.setVisibility(View.VISIBLE);
					emptyLayout.setVisibility(View.GONE);
					setFooterVisible(false);
					adapter.notifyDataSetChanged();
				}
				break;
			case MSG_HIDE_LOADING:
				if (loadingDialog != null) {
					loadingDialog.dismissSafely();
				}
				break;
			case MSG_DATA_NULL:
				if (isAdded()) {
					ToastMaker.makeToast(context, getString(R.string.data_null)).show();
				}
				break;
			case MSG_NO_NETWORK:
				if (isAdded()) {
					ToastMaker.makeToast(context, getString(R.string.network_null)).show();
				}
				break;
			case MSG_NETWORK_ERROR:
				if (loadingDialog != null) {
					loadingDialog.dismissSafely();
				}
				if (isAdded()) {
					ToastMaker.makeToast(context, getString(R.string.network_error)).show();
				}
				break;
			case MSG_LOAD_MORE_END:
				footerProgress.setVisibility(View.GONE);
				footerMoreText.setVisibility(View.VISIBLE);
				break;
			}
		}
	}

	private void initViews() {
		requestManager = NetworkManager.getInstance(context);

		pullListView = (PullToRefreshListView) findView(R.id.listComments);
		pullListView.a(refreshListener);
		listView = pullListView.getRefreshableView();
		emptyLayout = (LinearLayout) findView(R.id.emtytext);

		listView.setDivider(null);
		listView.setDividerHeight(0);
		listView.setSelector(R.drawable.bg_list_item_background_selector);
		listView.setOnItemClickListener(this);

		loadingDialog = new LoadingDialog((Activity) context);
		loadingDialog.setCanceledOnTouchOutside(false);

		footerView = ((Activity) context).getLayoutInflater().inflate(
				R.layout.item_footer, null);
		footerClickArea = footerView.findViewById(R.id.footer);
		footerProgress = footerView.findViewById(R.id.search_progressBar);
		footerMoreText = (TextView) footerView.findViewById(R.id.search_more);
		// Footer taps go to the R.id.footer branch of onClick.
		footerClickArea.setOnClickListener(this);
		listView.addFooterView(footerView); // add footerview or sth else before setting adapter
		
		countText = (TextView) findView(R.id.count_tv);
	}

	/**
	 * Removing before adding keeps the footer from being attached twice; an exception from the
	 * removal is logged.
	 */
	private void setFooterVisible(boolean visible) {
		if (visible) {
			try {
				listView.removeFooterView(footerView);
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
			}
			listView.addFooterView(footerView);
		}

		if (!visible) {
			listView.removeFooterView(footerView);
		}
	}
	


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		if (topics != null && topics.size() > 0) {
			if (position < 0) {
				NBSEventTraceEngine.onItemClickExit();
				return;
			}
			ListTopicsBean infor2 = topics.get(position);
			if (infor2 == null) {
				NBSEventTraceEngine.onItemClickExit();
				return;
			}

			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable(TOPIC_EXTRA_KEY, infor2);
			intent.putExtras(bundle);
			intent.setClass(context, DissListCommentsUI.class);
			startActivity(intent);
		}
		NBSEventTraceEngine.onItemClickExit();

	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.footer:
			// A visible spinner means a load-more is already running, so repeated taps are
			// ignored.
			if (footerProgress.getVisibility() == View.VISIBLE) {
				NBSEventTraceEngine.onClickEventExit();
				return;
			}

			AppLogger.logVerbose("footView", "click");
			footerMoreText.setVisibility(View.GONE);
			footerProgress.setVisibility(View.VISIBLE);
			// Load-more is sent only when topics is not empty, in mode 2 so the new page is
			// appended.
			if(topics.size()>0){
			loadTopics(request, 2, true); // 2: load more
			}
			break;
		case R.id.btn_pub:
			// Publishing opens DissCUI only for a positive corpId, with a left-push transition.
			if (corpId > 0) {
				Intent intent = new Intent(context, DissCUI.class);
				intent.putExtra("corpId", corpId);
				startActivity(intent);
				((Activity) context).overridePendingTransition(
						R.anim.push_left_in, R.anim.push_left_out);
			}

			break;
		}
		NBSEventTraceEngine.onClickEventExit();
		
	}

	/**
	 * Request body for the topic list, serialized by JsonUtil.toJson in loadTopics.
	 */
	class DissRequest extends BaseBean {
		long corpId;
		int page;
		int pageSize;
		int type;
	}
}

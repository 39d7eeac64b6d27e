/*
 * Shows a company's interview-experience list, fetched page by page from the server for the corpId
 * of the host CompanyIndexUI. loadData, the footer button and the refresh listener all call
 * loadInterviews. loadInterviews posts the JSON of requestData and hands the reply to a new
 * ListLoadCallback. The callback stores the parsed page in fetchedInterviews, totalCount and
 * countText, advances requestData.page, and sends codes to MessageHandler. MessageHandler makes
 * the callback's view changes: replacing or appending to interviews, toggling the footer and the
 * empty view, and showing toasts. Tapping a row opens a detail screen, and its result patches that
 * row's comment and praise counts in place.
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
import com.cytavo.official.adapters.InterviewExpListAdapter;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.bean.MianjinListBean;
import com.cytavo.official.bean.MianjingResponseBean;
import com.cytavo.official.bean.RequestListBean;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.ui.CompanyIndexUI;
import com.cytavo.official.ui.MianJinDetailUI;
import com.cytavo.official.ui.PubQuizUI;
import com.cytavo.official.util.AppLogger;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.LoadingDialog;
import com.cytavo.official.widget.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

/**
 * 公司面试经验
 *
 * 
 */

public class CorpInterviewExpFragment extends ListViewFragment implements
		View.OnClickListener, AdapterView.OnItemClickListener{
	/**
	 * Load modes, passed to ListLoadCallback and echoed back in msg.arg1 so MessageHandler knows
	 * whether to replace the list (init, refresh) or append to it (load more).
	 */
	public static final int MODE_INIT=0;
	public static final int MODE_REFRESH=1;
	public static final int MODE_LOAD_MORE=2;

	public static final String KEY_TAB_INDEX="tab_index";

	private Context context;
	/**
	 * Message codes understood by MessageHandler; each callback event is turned into one of these
	 * so the views are only touched from the handler.
	 */
	private static final int MSG_SHOW_LOADING = 17001;
	private static final int MSG_LOAD_SUCCESS = 17002;
	private static final int MSG_DATA_EMPTY = 17003;
	private static final int MSG_DISMISS_LOADING = 17004;
	private static final int MSG_REFRESH_COMPLETE = 17005;
	private static final int MSG_LOAD_MORE_DONE = 17006;

	private static final int MSG_REQUEST_ERROR = 999999;
	private static final int MSG_NETWORK_NULL = 888888;
	private static final int MSG_DATA_NULL = 777777;
	private static final int MSG_HIDE_NETWORK_ERROR = 666666;
	private static final int MSG_HIDE_ARROW=5;
	private static final int MSG_SHOW_ARROW=6;

	public static final int TAB_FIRST=0;
	public static final int TAB_SECOND=1;
	public static final int TAB_THIRD=2;
	public static final int TAB_FOURTH=3;
	public static final int TAB_FIFTH=4;
	private LoadingDialog loadingDialog;//加载框
	/**
	 * Set in onFinish after a reply that held a list. Until then the load-more listener only ends
	 * the refresh gesture, and handleEmpty may show the no-data toast.
	 */
	private boolean loaded;
	//列表
	private RequestData requestData;
	private InterviewExpListAdapter adapter;
	private RequestListBean listRequest;

	//头部
	private TextView countView;
	private ImageView arrowView;
	private TextView networkErrorView;//网络错误
	private View footerView,footerButton,footerProgress;
	private TextView footerMoreText;

	//数据
	private int totalCount;
	/**
	 * interviews backs the adapter for the whole life of the screen; fetchedInterviews holds only
	 * the latest reply page and is merged into interviews by MSG_LOAD_SUCCESS.
	 */
	private ArrayList<MianjinListBean> interviews;
	private ArrayList<MianjinListBean> fetchedInterviews;
	private ListView listView;
	/**
	 * Built with the no-argument constructor, so it delivers messages on the looper of the thread
	 * that creates the fragment.
	 */
	private MessageHandler handler=new MessageHandler();
	/**
	 * Starting page and page size, copied into requestData by initData; after that, paging changes
	 * only requestData.page.
	 */
	private int currentPage = 1;
	private int pageSize = 30;
	LinearLayout emptyView;
	/**
	 * Rebuilt by each parsed reply and shown by MSG_LOAD_SUCCESS; for example, a count of 12 gives
	 * "共有12条面试经验".
	 */
	StringBuilder countText = new StringBuilder();// 共有**条面试经验

	long corpId;
	/**
	 * initViews must run before initData, which wires the adapter and footer to the views it
	 * finds; no request is sent here, the first one comes from loadData.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context=getActivity();
		setContentLayout(R.layout.layout_corp_page_home_pra_postion);
		initViews();
		initData();
	}

	@Override
	protected void loadData() {
		loadInterviews(requestData, MODE_INIT, true);
	}

	private void initData() {
		// The cast requires the host activity to be CompanyIndexUI; any other host throws
		// ClassCastException here.
		corpId=((CompanyIndexUI) getActivity()).getCorpId();
		listRequest=new RequestListBean();
		interviews=new ArrayList<>();
		adapter=new InterviewExpListAdapter(context, interviews);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
		// One request object is reused for every call, so its page field carries the paging state
		// from one request to the next; type stays 8 for all of them.
		requestData = new RequestData();
		requestData.page = currentPage;
		requestData.pageSize = pageSize;
		requestData.type = 8;
		requestData.corpId = corpId;
		
		networkErrorView.setVisibility(View.GONE);
		// initViews already added the footer; it is removed here and shown again only once a page
		// has loaded.
		setFooterVisible(false);
		footerProgress.setVisibility(View.GONE);
		footerMoreText.setVisibility(View.VISIBLE);
	}

	private void initViews() {
		emptyView=(LinearLayout)findView(R.id.emtytext);
		refreshListView=(PullToRefreshListView) findView(R.id.attention_company_lv);
		listView= refreshListView.f();
		networkErrorView=(TextView)findView(R.id.network_error_attention);
		listView.setDivider(null);
		listView.setDividerHeight(0);
		listView.setSelector(R.drawable.bg_list_item_background_selector);
		networkErrorView.setOnClickListener(this);
		refreshListView.a(new RefreshListener());
		loadingDialog=new LoadingDialog((Activity)context);
		loadingDialog.setCanceledOnTouchOutside(false);
		//底部
		footerView=((Activity)context).getLayoutInflater().inflate(R.layout.item_footer, null);
		footerButton=footerView.findViewById(R.id.footer);
		footerProgress=footerView.findViewById(R.id.search_progressBar);
		footerMoreText=(TextView)footerView.findViewById(R.id.search_more);
		footerButton.setOnClickListener(this);
		listView.addFooterView(footerView);
		countView = (TextView) findView(R.id.count_tv);
	}

	/**
	 * 加载面试经验列表
	 * @param data
	 * @param mode
	 * @param showLoading
	 */
	private void loadInterviews(RequestData data, final int mode, final boolean showLoading) {
		// On a first load, a visible network-error view is made invisible so it does not show
		// while the request runs.
		if(mode==MODE_INIT){
			if(networkErrorView.getVisibility()==View.VISIBLE)
				networkErrorView.setVisibility(View.INVISIBLE);
		}
		// Each request gets its own callback carrying that request's mode and loading flag.
		NetworkManager.getInstance(context).sendRequest(ApiConfig.BASE_URL+ApiConfig.CORP_INTERVIEW_EXP_LIST, JsonUtil.toJson(data), new ListLoadCallback(mode,showLoading));
	}
	/**
	 * 请求回调类
	 */
	class ListLoadCallback implements ResultCallback {
		private int listMode;
		private boolean showLoading;
		private boolean failed;//是否加载失败

		public ListLoadCallback(int listMode, boolean showLoading) {
			this.failed = false;
			this.listMode = listMode;
			this.showLoading = showLoading;
		}

		@Override
		public void onSuccess(String response) {
			AppLogger.logVerbose("json", response);
			// fetchedInterviews is a field that is overwritten by every response. If parsing
			// returns null, it is cleared so the checks below treat the response as empty.
			MianjingResponseBean responseBean = JsonUtil.parseMianjingResponse(response);
			if (responseBean != null) {
				// 解析成功
				fetchedInterviews = responseBean.getBaseInfoList();
				totalCount = responseBean.getCount();
				// 更新面试经验数量
				countText = new StringBuilder();
				countText.append("共有").append(totalCount).append("条面试经验");
			} else {
				fetchedInterviews = null;
			}

			// A null list (parse failure or no list in the reply) goes to handleEmpty; an empty
			// list sends MSG_DATA_EMPTY and leaves requestData.page unchanged.
			if (fetchedInterviews == null || fetchedInterviews.size() <= 0) {
				//数据为空
				if(fetchedInterviews==null){
					handleEmpty();
				}else{
					handler.sendEmptyMessage(MSG_DATA_EMPTY);	
				}				
			} else {
				//加载成功
				// The page only advances after a non-empty page arrives, and the next request sends
				// the advanced value.
				requestData.page++;

				// Example: the first request sends page 1, its non-empty reply makes page 2 so the
				// next load-more asks for page 2, and a refresh resets it to 1 before sending.
				Message msg = handler.obtainMessage();
				msg.what = MSG_LOAD_SUCCESS;
				msg.arg1 = listMode;
				handler.sendMessage(msg);
			}
		}

		@Override
		public void onStart() {
			if (showLoading) {
				handler.sendEmptyMessage(MSG_SHOW_LOADING);
			}
		}

		@Override
		public void onFinish() {
			// Skipped after handleEmpty, which already sent the same per-mode message; otherwise
			// it marks the list loaded, hides the network-error view and ends the mode's progress
			// UI.
			if (!failed) {
				loaded = true;
				handler.sendEmptyMessage(MSG_HIDE_NETWORK_ERROR);
				switch (listMode) {
				case MODE_INIT:
					handler.sendEmptyMessage(MSG_DISMISS_LOADING);		
					break;
				case MODE_REFRESH:
					Message msg = handler.obtainMessage();
					msg.what = MSG_REFRESH_COMPLETE;
					handler.sendMessage(msg);
					break;
				case MODE_LOAD_MORE:
					handler.sendEmptyMessage(MSG_LOAD_MORE_DONE);
					break;
				}
			}

		}

		@Override
		public void onError(RequestException e) {
			handler.obtainMessage(MSG_REQUEST_ERROR).sendToTarget();
		}

		@Override
		public void onNoNetwork() {
			handler.obtainMessage(MSG_NETWORK_NULL).sendToTarget();
		}

		/**
		 * Runs when the reply had no list. It shows the no-data toast only if nothing has loaded
		 * yet and the list is empty, then ends the current mode's progress UI.
		 */
		private void handleEmpty() {

			failed = true;
			if (!loaded) {
				if(interviews.size()==0){
					handler.sendEmptyMessage(MSG_DATA_NULL);
				}
			}
			switch (listMode) {
			//首次加载
			case MODE_INIT:
				handler.sendEmptyMessage(MSG_DISMISS_LOADING);
				break;
			//下拉刷新
			case MODE_REFRESH:
				Message msg = handler.obtainMessage();
				msg.what = MSG_REFRESH_COMPLETE;
				handler.sendMessage(msg);
				break;
			//加载更多，回退页码
			case MODE_LOAD_MORE:
				final int currentPage = listRequest.getPageNo();
				if (currentPage > 1) {
					listRequest.setPageNo(currentPage - 1);
					listRequest.setPageIndex(currentPage - 1);
				} else {
					listRequest.setPageNo(1);
					listRequest.setPageIndex(1);
				}
				handler.sendEmptyMessage(MSG_LOAD_MORE_DONE);
				break;
			}
		}
	}
	/**
	 * Applies the view changes that ListLoadCallback requests by message code; new codes need a
	 * case here as well as a constant above.
	 */
	class MessageHandler extends Handler {

		public MessageHandler() {
			super();
		}

		@Override
		public void handleMessage(Message msg) {
				switch (msg.what) {
				case MSG_SHOW_LOADING:
					if (loadingDialog != null) {
						loadingDialog.show();
					}

					break;
				case MSG_SHOW_ARROW:
					arrowView.setVisibility(View.VISIBLE);
					break;
				case MSG_HIDE_ARROW:
					arrowView.setVisibility(View.GONE);
					break;
				case MSG_LOAD_SUCCESS:
					// A count of zero or less hides the count label instead of showing a zero
					// total.
					if (totalCount <= 0) {
						countView.setVisibility(View.GONE);
					} else {
						countView.setText(countText.toString());
					}
					switch (msg.arg1) {
					// Init and refresh replace the list with the new page, while load more appends
					// to it; both then re-show the footer.
					case MODE_INIT:
					case MODE_REFRESH:
						
						if (interviews != null) {
							interviews.clear();
						} else {
							interviews = new ArrayList<>();
						}
						footerProgress.setVisibility(View.GONE);
						footerMoreText.setVisibility(View.VISIBLE);
						//合并数据，刷新用户界面
						if (fetchedInterviews != null)
							interviews.addAll(fetchedInterviews);
						adapter.notifyDataSetChanged();
						setFooterVisible(true);
						break;
					case MODE_LOAD_MORE:
						footerProgress.setVisibility(View.GONE);
						footerMoreText.setVisibility(View.VISIBLE);
						//合并数据，刷新用户界面
						if (fetchedInterviews != null)
							interviews.addAll(fetchedInterviews);
						adapter.notifyDataSetChanged();
						setFooterVisible(true);
						break;
					default:
						break;
					}
					break;
				
				case MSG_DATA_EMPTY:
					// page is still 1 only when no non-empty page has arrived since the last
					// reset, so an empty reply then shows the empty view; on a later page it means
					// the end, so a toast shows and the footer is removed.
					if (requestData.page == 1) {
						refreshListView.setVisibility(View.GONE);
						listView.setVisibility(View.GONE);
						emptyView.setVisibility(View.VISIBLE);
					} else if (fetchedInterviews == null
							|| fetchedInterviews.size() == 0) {
						Toast.makeText(context, "已经没有更多数据了", Toast.LENGTH_SHORT).show();
						refreshListView.setVisibility(View.VISIBLE);
						emptyView.setVisibility(View.GONE);
						setFooterVisible(false);
						adapter.notifyDataSetChanged();
					}
					break;
				case MSG_LOAD_MORE_DONE:
					footerProgress.setVisibility(View.GONE);
					footerMoreText.setVisibility(View.VISIBLE);
					break;
				case MSG_DISMISS_LOADING:
					if (loadingDialog != null) {
						loadingDialog.dismissSafely();
					}						
					break;
				case MSG_REFRESH_COMPLETE:
					refreshListView.m();
					break;
				case MSG_REQUEST_ERROR:
					// isAdded guards getString, which throws if the fragment is not attached to an
					// activity.
					if (isAdded())
						ToastUtil.makeToast(context, getString(R.string.network_error)).show();
					break;
				case MSG_NETWORK_NULL:
					if (isAdded())
						ToastUtil.makeToast(context, getString(R.string.network_null)).show();
					break;
				case MSG_DATA_NULL:
					if (isAdded())
						ToastUtil.makeToast(context, getString(R.string.data_null)).show();
					break;
				case MSG_HIDE_NETWORK_ERROR:
					networkErrorView.setVisibility(View.GONE);
					break;

				
			}
		}
	}
	
	/**
	 * ListView控制Footer显示或隐藏
	 * 
	 * @param isVisible
	 */
	private void setFooterVisible(boolean isVisible) {
		// Removing before adding keeps the footer from being added twice, since
		// setFooterVisible(true) runs after every successful load; a failed removal is logged and
		// the add still happens.
		if (isVisible) {
			try {
				listView.removeFooterView(footerView);
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
			}

			listView.addFooterView(footerView);
		}
		if (!isVisible) {
			listView.removeFooterView(footerView);
		}
	}	
	/**
	 * 下拉刷新监听器
	 * 
	 */
	class RefreshListener implements PullToRefreshBase.f {

		@Override
		public void a(PullToRefreshBase refreshView) {
			// 获取最新面经信息
			requestData.page = 1;
			loadInterviews(requestData, MODE_REFRESH, false);
		}

		@Override
		public void b(PullToRefreshBase refreshView) {
			if (loaded) {
				// 加载面经信息
				loadInterviews(requestData, MODE_LOAD_MORE, false);
			} else {
				refreshListView.m();
			}
		}
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Each enter call is paired with an exit call on every return path, including the early
		// one.
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// position indexes interviews directly; the bean, its index and its anonymity flag go to
		// MianJinDetailUI under request code 120, which onActivityResult matches.
		if (interviews != null && interviews.size() > 0) {
			if (position >= 0) {
				MianjinListBean infosubmit = interviews.get(position);
				if (infosubmit == null) {
					NBSEventTraceEngine.onItemClickExit();
					return;
				}
				Intent intent = new Intent(context,
						MianJinDetailUI.class);
				intent.putExtra("informian", infosubmit);
				intent.putExtra("index", position);
				intent.putExtra("isAnonymous", infosubmit.getIsAnonymous());
				startActivityForResult(intent, 120);
				((Activity) context).overridePendingTransition(
						R.anim.push_left_in, R.anim.push_left_out);
			}
		}
		NBSEventTraceEngine.onItemClickExit();
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch (v.getId()) {
		case R.id.footer:
			// A visible progress bar means a load-more is already running, so repeat taps are
			// ignored; otherwise a load is sent only when the list already has rows.
			if(footerProgress.getVisibility()==View.VISIBLE){
				NBSEventTraceEngine.onClickEventExit();
				return;
			}
			AppLogger.logVerbose("footView","click");
			footerMoreText.setVisibility(View.GONE);
			footerProgress.setVisibility(View.VISIBLE);
			if (interviews != null && interviews.size() > 0) {
				loadInterviews(requestData, MODE_LOAD_MORE, false);
			}
			break;
		// btn_pub is in the view built by createBottomView, which registers this fragment as its
		// click listener.
		case R.id.btn_pub:
			Intent inent = new Intent(context, PubQuizUI.class);
			inent.putExtra("corpId",corpId);
			startActivity(inent);
			break;
		}
		NBSEventTraceEngine.onClickEventExit();

	}
	private View footerContainer;
	@Override
	public View createBottomView() {
		footerContainer = ((LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.layout_corp_fragment_footer_exp, null);
		publishButton = (LinearLayout) footerContainer
				.findViewById(R.id.btn_pub);
		publishButton.setOnClickListener(this);
		return footerContainer;
	}
	private View publishButton;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A missing index (-1) or one out of range leaves the list as it is. commentCount is added
		// to the row's count, and a changed praise flag moves the appreciation count by one; for
		// example, a count of 5 that was praised and comes back unpraised becomes 4.
		if (resultCode == Activity.RESULT_OK&&requestCode==120) {
			int index=data.getIntExtra("index", -1);
			int commentCount=data.getIntExtra("commentCount", -1);
			boolean praise=data.getBooleanExtra("praise", false);
			if (-1<index&&index<interviews.size()) {
				if(commentCount>0||interviews.get(index).isPraise()!=praise){
					if(commentCount>0){
						int count=interviews.get(index).getCommentCount();
						interviews.get(index).setCommentCount(count+commentCount);						
					}
					if(interviews.get(index).isPraise()&&!praise){
						int count=interviews.get(index).getAppreciationCount();
						interviews.get(index).setAppreciationCount(count-1);
						interviews.get(index).setPraise(praise);					
					}
					if(!interviews.get(index).isPraise()&&praise){
						int count=interviews.get(index).getAppreciationCount();
						interviews.get(index).setAppreciationCount(count+1);
						interviews.get(index).setPraise(praise);	
					}
				}
				if(adapter!=null)
					adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Serialized by JsonUtil.toJson as the body of every list request.
	 */
	class RequestData extends BaseBean {
		long corpId;
		int page;
		int pageSize;
		int type;
	}
}

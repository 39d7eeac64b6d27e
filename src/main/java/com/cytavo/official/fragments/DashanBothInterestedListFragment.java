package com.cytavo.official.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.MyFeelingsAdapter;
import com.cytavo.official.bean.MutualMembersRequestBean;
import com.cytavo.official.bean.MyFeelingsResponseBean;
import com.cytavo.official.bean.RemoveMemberRequestBean;
import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.HttpErrorEvent;
import com.cytavo.official.http.RequestParamsHolder;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.util.AppInfo;
import com.cytavo.official.widget.PositionDetailDialog;
import com.cytavo.official.widget.pullableview.PullToRefreshLayout;
import com.cytavo.official.widget.pullableview.PullableListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 搭讪 互相感兴趣列表.
 * 
 */
public class DashanBothInterestedListFragment extends NewBaseFragment {

	public static final int STATE_IDLE = 0;

	public static final int STATE_BUSY = 1;

	private static final int PAGE_SIZE = 30;

	private static final String NETWORK_ERROR_KEY = "network_error";

	private static final String NO_DATA_KEY = "no_data";

	private PullableListView listView;

	private PullToRefreshLayout refreshLayout;


	private View footerView;
	
	private View footerContainer;


	int startPage = 0;

	/**
	 * Pages are numbered from 1 when sent to the server.
	 */
	int currentPage = 1;

	List<MyFeelingsResponseBean.MyFeelings.MyFeelingsItem> myFeelings = new ArrayList<MyFeelingsResponseBean.MyFeelings.MyFeelingsItem>();

	private MyFeelingsAdapter adapter;

	private View emptyView;

	private ImageView emptyImage;

	private TextView emptyInfo;

	private Button eventButton;
	
	View footerProgressBar;
	
	TextView footerMoreText;

	/**
	 * -1 means no row is selected.
	 */
	int selectedPosition = -1;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.fragment_dashan_success);

		// EventBus throws if a subscriber registers twice.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		// locate views
		initViews();
		noOp();
		// init adapter
		initAdapter();
		// bind listeners
		bindListeners();

		// With no network, no request is sent and the error page replaces the list.
		if (!AppInfo.isNetworkAvailable(context)) {
			showEmptyState(NETWORK_ERROR_KEY);
		} else {
			// The paging state is reset before the first page is fetched, so the first response
			// clears the list.
			startPage = 0;
			myFeelings.clear();
			adapter.notifyDataSetChanged();
			currentPage = 1;
			loadMutualMembers(currentPage, PAGE_SIZE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void initViews() {
		// list view
		listView = (PullableListView) findView(R.id.list_view);
		refreshLayout = (PullToRefreshLayout) findView(R.id.refresh_view);
		footerView = LayoutInflater.from(context).inflate(R.layout.item_footer,
				null);
		
		footerContainer = footerView.findViewById(R.id.footer);
		footerProgressBar = footerView.findViewById(R.id.search_progressBar);
		footerMoreText = (TextView) footerView.findViewById(R.id.search_more);
		
		// The footer starts hidden in the list and is shown only once a page has loaded.
		footerView.setVisibility(View.GONE);
		listView.addFooterView(footerView);

		emptyView = findView(R.id.empty_view);

		emptyImage = (ImageView) findView(R.id.ivEmptyImage);

		emptyInfo = (TextView) findView(R.id.tvInfo);

		eventButton = (Button) findView(R.id.btnEvent);

	}

	private void noOp() {

	}

	private void bindListeners() {
		listView.setOnItemClickListener(new DashanBothInterestedItemClickListener(this));
		refreshLayout.setOnRefreshListener(new DashanBothInterestedRefreshListener(this));
		footerContainer.setOnClickListener(new DashanBothInterestedLoadMoreClickListener(this));
		eventButton.setOnClickListener(new DashanBothInterestedBackClickListener(this));
		listView.setMenuCreator(new DashanBothInterestedMenuCreator(this));
		listView.setOnMenuItemClickListener(new DashanBothInterestedMenuItemListener(this));
		listView.setOnListScrollListener(new DashanBothInterestedScrollListener(this));
	}

	/**
	 * 初始化Adapter.
	 */
	private void initAdapter() {
		adapter = new MyFeelingsAdapter(context, myFeelings);
		listView.setAdapter(adapter);
	}

	/**
	 * 把用户从匹配列表中删除.
	 * @param memberid 用户id
	 */
	public void deleteMember(int memberid) {
		showLoading();
		
		RemoveMemberRequestBean param = new RemoveMemberRequestBean();
		param.setUid(memberid);
		
		requestManager.sendRequest(ApiConfig.REMOVE_MEMBER, param, BaseResponseBean.class, this, null);
	}
	
	/**
	 * 删除用户响应回调.
	 * 
	 * @param response
	 */
	public void onEventMainThread(BaseResponseBean response) {
		// EventBus delivers every response of this type to all subscribers, so only responses
		// whose callerClass is this class are handled here.
		if (getClass() == response.requestParams.contextClass) {
			hideLoading();

			if (response.requestParams.url.equals(ApiConfig.REMOVE_MEMBER)) {
				if (response.code == 0) {
					// The row removed is selectedPosition, not a lookup by member id, so the
					// caller must set it before deleteMember. A value of -1, or an index past a
					// reloaded list, skips the removal.
					if (selectedPosition >= 0 && selectedPosition < myFeelings.size()) {
						myFeelings.remove(selectedPosition);
						adapter.notifyDataSetChanged();
					}
				} else {
					Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
	
	/**
	 * 获取搭讪成功列表.
	 * 
	 * @param page
	 *            页码.
	 * @param pageSize
	 *            每页数量.
	 */
	final void loadMutualMembers(int page, int pageSize) {
		showLoading();
		
		MutualMembersRequestBean param = new MutualMembersRequestBean();
		param.setPage(page);
		param.setPageSize(pageSize);
		
		requestManager.sendRequest(ApiConfig.MUTUAL_MEMBERS, param, MyFeelingsResponseBean.class, this, null);
	}

	/**
	 * 搭讪成功列表响应回调.
	 * 
	 * @param response
	 */
	public void onEventMainThread(MyFeelingsResponseBean response) {
		if (getClass() == response.requestParams.contextClass) {
			hideLoading();

			if (response.requestParams.url.equals(ApiConfig.MUTUAL_MEMBERS)) {
				refreshLayout.refreshFinish(0);
				if (response.getData() != null && response.getData().getMyFeelings() != null) {
					// Page 1 replaces the list and later pages append to it. An empty first page
					// switches to the no-data page.
					if (currentPage == 1) {
						myFeelings.clear();
						if (response.getData().getMyFeelings().size() == 0) {
							showEmptyState(NO_DATA_KEY);
						}
					}
					
					myFeelings.addAll(response.getData().getMyFeelings());
					adapter.notifyDataSetChanged();
					
					footerView.setVisibility(View.VISIBLE);
					if (response.getData().isLastPage()) {
						updateFooter(false);
					} else {
						updateFooter(true);
					}
					
					listView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * 请求错误回调.
	 * 
	 * @param event
	 */
	@Override
	public void onEventMainThread(HttpErrorEvent event) {
		// Both error types stop the refresh and the footer spinner. Only type 2 on MUTUAL_MEMBERS
		// switches to the network-error page.
		if (event.requestParams.contextClass == getClass()) {
			switch (event.type) {
			case 1:

				if (listView != null) {
					refreshLayout.refreshFinish(0);
				}

				hideLoading();
				footerProgressBar.setVisibility(View.GONE);
				footerMoreText.setVisibility(View.VISIBLE);
				
				break;
			case 2:

				if (listView != null) {
					refreshLayout.refreshFinish(1);
				}

				hideLoading();
				footerProgressBar.setVisibility(View.GONE);
				footerMoreText.setVisibility(View.VISIBLE);

				if (event.requestParams.url.equals(ApiConfig.MUTUAL_MEMBERS)) {
					showEmptyState(NETWORK_ERROR_KEY);
				}
				break;
			}
		}
	}

	/**
	 * 其它错误的请求，容错处理
	 * 
	 * @param params
	 */
	public void onEventMainThread(RequestParamsHolder params) {
		// Any other failure for this screen shows the network-error page, whatever the request
		// was.
		if (params.requestParams.contextClass == getClass()) {
			if (listView != null) {
				refreshLayout.refreshFinish(1);
			}

			hideLoading();
			footerProgressBar.setVisibility(View.GONE);
			footerMoreText.setVisibility(View.VISIBLE);
			showEmptyState(NETWORK_ERROR_KEY);

		}
	}

	/**
	 * If more pages exist, the footer is removed and re-added so the list holds one copy. On the
	 * last page it is removed, which also drops the load-more tap target.
	 */
	private void updateFooter(boolean hasMore) {
		if (hasMore) {
			try {
				// remove first so the footer is never added twice
				listView.removeFooterView(footerView);
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
				e.printStackTrace();
			}

			listView.addFooterView(footerView);
		}

		if (!hasMore) {
			listView.removeFooterView(footerView);
		}
	}

	/**
	 * 显示空白页.
	 * @param type 显示的空白页类型，网络异常型或无数据型
	 */
	private void showEmptyState(String type) {
		// A type other than the two keys leaves the image and text unchanged and still hides the
		// list.
		if (NETWORK_ERROR_KEY.equals(type)) {
			emptyImage.setImageResource(R.drawable.expression02);
			eventButton.setVisibility(View.GONE);
			emptyInfo.setText(R.string.network_error2);
		} else if (NO_DATA_KEY.equals(type)) {
			emptyImage.setImageResource(R.drawable.expression01);
			eventButton.setVisibility(View.VISIBLE);
			eventButton.setBackgroundResource(R.drawable.button_accepted_bg);
			eventButton.setText("主动去搭讪");
			eventButton.setTextColor(Color.WHITE);
			emptyInfo.setText("还没有人与你互相感兴趣");
		}

		emptyView.setVisibility(View.VISIBLE);
		refreshLayout.setVisibility(View.GONE);
	}
	
	/**
	 * Cancel only dismisses. OK passes memberId to the removal listener.
	 */
	void showRemoveConfirm(final int memberId) {
		final PositionDetailDialog dailog = new PositionDetailDialog(context);
		dailog.setMsgText("确定与对方解除互相感兴趣？");
		dailog.setCancelButton(R.string.cancel,
				new DashanBothInterestedDismissClickListener(this, dailog));
		dailog.setOkButton(R.string.ok_btn,
				new DashanBothInterestedRemoveClickListener(this, dailog, memberId));
		dailog.show();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}

/*
 * Shows a paged list of schools for one of three subscription list types, picked by type (set on
 * the field or read from the "type" argument). loadData sends the request through requestHelper,
 * and the results are taken in as EventBus events on the main thread: CustomSubscribedResponseBean
 * for the first two URLs and NewResponseListBean for the sign URL. ConditionChangedEvent,
 * RequestParamsHolder and HttpErrorEvent are handled as well. Each result handler drops events
 * from another activity class or URL, then either fills dataList or puts an empty or retry view in
 * emptyLayout. Registration with EventBus happens in onCreate and ends in onDestroy.
 */
package com.cytavo.official.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.SubscribedSchoolAdapter;
import com.cytavo.official.bean.CustomSubscribedResponseBean;
import com.cytavo.official.bean.SchoolBean;
import com.cytavo.official.eventbus.ConditionChangedEvent;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.HttpErrorEvent;
import com.cytavo.official.http.NewResponseListBean;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.http.RequestParamsHolder;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.util.DialogFactory;
import com.cytavo.official.util.TextUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class CustomSubcribedFragment extends NewBaseFragment {

	public static final String TYPE_XIAOZHAO = "xiaozhao";
	public static final String TYPE_XUANJIANGHUI_SUBSCRIBED = "xuanjianghui_subscribed";
	public static final String TYPE_XUANJIANGHUI_SIGN = "xuanjianghui_sign";

	/**
	 * Compared with pageIndex to tell a first page from a later one.
	 */
	public static final int PAGE_FIRST = 1;
	public static final int PAGE_NEXT = 2;

	public static final String KEY_SCHOOL_ID = "school_id";

	private static final int STATE_OFF = 0;
	private static final int STATE_ON = 1;
	private ListView listView;
	private PullToRefreshListView pullListView;
	private SubscribedSchoolAdapter adapter;
	private FrameLayout emptyLayout;
	private View footerView;
	private View footerClickArea;
	View footerProgress;
	TextView footerMoreText;
	/**
	 * Public so it can be set before onCreate; loadData falls back to the "type" argument only
	 * while this is blank.
	 */
	public String type;
	ArrayList<SchoolBean> dataList = new ArrayList<SchoolBean>();
	/**
	 * pageNo is the page that loadData sends, and pageIndex decides how the results are applied;
	 * onCreate sets both to 1.
	 */
	int pageIndex = 1;
    int pageNo = 1;
	private int pageSize = 30;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_subscribed_layout);
        // The check prevents a second registration, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
		initViews();
		initAdapter();
		bindListeners();
		pageIndex = PAGE_FIRST;
        pageNo = PAGE_FIRST;
		loadData();
	}

	private void initViews() {
		emptyLayout = (FrameLayout) findViewById(R.id.empty_view);
		emptyLayout.setVisibility(View.GONE);
		pullListView = (PullToRefreshListView) findViewById(R.id.listView);
		listView = pullListView.getRefreshableView();
		// Stays hidden until the first non-empty result makes it visible.
		listView.setVisibility(View.INVISIBLE);
		footerView = LayoutInflater.from(mContext).inflate(R.layout.item_footer,
				null);
		footerClickArea = footerView.findViewById(R.id.footer);
		footerProgress = footerView.findViewById(R.id.search_progressBar);
		footerMoreText = (TextView) footerView.findViewById(R.id.search_more);

	}

	private void initAdapter() {
		adapter = new SubscribedSchoolAdapter(mContext, dataList);
		// The footer is added before setAdapter; the handlers later remove it or re-add it through
		// addFooterOnce.
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
	}

	private void bindListeners() {
		pullListView.setOnRefreshListener(new CustomSubscribedRefreshListener(this));
		listView.setOnItemClickListener(new CustomSubscribedItemClickListener(this));
		footerView.setOnClickListener(new CustomSubscribedMoreClickListener(this));
	}

	final void loadData() {
		showLoading();
        if(TextUtil.isBlank(type)&&getArguments()!=null){
            type = getArguments().getString("type");
        }
		// 请求校招或者宣讲会列表
		CustomRequestBean requestBean = new CustomRequestBean();
        requestBean.page = pageNo;
		requestBean.pageSize = pageSize;
		RequestOptions options = new RequestOptions();
		// These options (no error toast, explicit response type) are passed only for the sign
		// type; the other two requests pass null.
		options.showErrorToast = false;
		options.responseType = new SchoolListTypeToken(this).getType();
		if (TYPE_XIAOZHAO.equals(type)) {
			requestHelper
					.request(ApiConfig.customXiaozhaoUrl, requestBean,
							CustomSubscribedResponseBean.class, getActivity(), null);
		} else if (TYPE_XUANJIANGHUI_SUBSCRIBED.equals(type)) {
			requestHelper.request(ApiConfig.customXuanjianghuiSubscribedUrl,
					requestBean, CustomSubscribedResponseBean.class, getActivity(),
					null);
		} else if (TYPE_XUANJIANGHUI_SIGN.equals(type)) {
			requestHelper.request(ApiConfig.customXuanjianghuiSignUrl, requestBean,
					SchoolBean.class, getActivity(), options);
		}
	}

	public void onEventMainThread(CustomSubscribedResponseBean schoolList) {
		hideLoading();
		footerProgress.setVisibility(View.GONE);
		footerMoreText.setVisibility(View.VISIBLE);
		if (schoolList == null) {
			return;
		}
		// 防止某页面发起请求，回到其他页面，等待结果返回，更新UI的错误；
		if (schoolList.requestParams.contextClass != getActivity().getClass()) {
			return;
		}
		// Only the two URLs this overload serves get through; sign results go to the
		// NewResponseListBean overload.
		if (!schoolList.requestParams.url.equals(ApiConfig.customXiaozhaoUrl)
				&& !schoolList.requestParams.url
						.equals(ApiConfig.customXuanjianghuiSubscribedUrl)) {
			return;
		}
		// 获取数据
		CustomSubscribedResponseBean.CustomSubscribedItem item = schoolList
				.getData();
		// Empty result: the footer is dropped. On the first page the list is cleared and an empty
		// view chosen by hasCustomFilter (1 or 0) replaces the list; any other value keeps the
		// previous content of emptyLayout. On a later page only a toast is shown.
		if (item.getList() == null || item.getList().size() <= 0) {
			listView.removeFooterView(footerView);
			if (pageIndex == PAGE_FIRST) {// 第一页
				// 清空数据
				dataList.clear();
				pullListView.a(true, com.handmark.pulltorefresh.library.a.d.a_2.SUCCESS);
				adapter.notifyDataSetChanged();
				if (item.getHasCustomFilter() == 1) {
					emptyLayout.removeAllViews();
					emptyLayout.addView(DialogFactory.createEmptyView(mContext,
							1,
							new CustomSubscribeClickListener(this)));
				} else if (item.getHasCustomFilter() == 0) {
					View.OnClickListener changeFramentListener = new CustomSubscribedEmptyClickListener(this);
					emptyLayout.removeAllViews();
					if (TYPE_XIAOZHAO.equals(type)) {
						emptyLayout.addView(DialogFactory.createEmptyView(mContext,
								110, changeFramentListener));
					} else {
						emptyLayout.addView(DialogFactory.createEmptyView(mContext,
								111, changeFramentListener));
					}

				}
                emptyLayout.setVisibility(View.VISIBLE);
                pullListView.setVisibility(View.GONE);
			}else if (pageIndex == PAGE_NEXT) {
				Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
			}
		} else {
			// 有数据,更新UI
			emptyLayout.setVisibility(View.GONE);
			pullListView.setVisibility(View.VISIBLE);
			if (pageIndex == PAGE_FIRST) {
				// 更新第一页
				dataList.clear();
				pullListView.a(true, com.handmark.pulltorefresh.library.a.d.a_2.SUCCESS);
                //添加footerview
                if (item.getIsLastPage() == 0) {
                    listView.removeFooterView(footerView);
                } else {
                    addFooterOnce(footerView);
                }

			} else {
				// 分页加载,添加footerview
				if (item.getIsLastPage() == 0) {
					listView.removeFooterView(footerView);
				} else {
					addFooterOnce(footerView);
				}
			}

			// Rows are appended after the branch, so a first page replaces the list (it was
			// cleared above) and a later page extends it.
			dataList.addAll(item.getList());
			adapter.notifyDataSetChanged();
			listView.setVisibility(View.VISIBLE);
		}

	}

	
	public void onEventMainThread(NewResponseListBean<SchoolBean> schoolList) {
		hideLoading();
		footerProgress.setVisibility(View.GONE);
		footerMoreText.setVisibility(View.VISIBLE);
		if (schoolList == null) {
			return;
		}
		// 防止某页面发起请求，回到其他页面，等待结果返回，更新UI的错误；
		if (schoolList.requestParams.contextClass != getActivity().getClass()) {
			return;
		}

		if (!schoolList.requestParams.url.equals(ApiConfig.customXuanjianghuiSignUrl)) {
			return;
		}

		// Same empty handling as the other overload, but with empty view code 11 and a listener
		// specific to the sign list.
		if (schoolList.responseList == null || schoolList.responseList.isEmpty()) {//页面为空
			listView.removeFooterView(footerView);
			if (pageIndex == PAGE_FIRST) {// 第一页
				// 清空数据
				dataList.clear();
				pullListView.a(true, com.handmark.pulltorefresh.library.a.d.a_2.SUCCESS);
				adapter.notifyDataSetChanged();
			
					emptyLayout.removeAllViews();
					emptyLayout.addView(DialogFactory.createEmptyView(mContext,
							11,
							new CustomSubscribedSignEmptyClickListener(this)));
			
				emptyLayout.setVisibility(View.VISIBLE);
				pullListView.setVisibility(View.GONE);
			} else if (pageIndex == PAGE_NEXT) {
				Toast.makeText(mContext, "没有更多数据了", Toast.LENGTH_SHORT).show();
			}
		} else {
			// 有数据,更新UI
			emptyLayout.setVisibility(View.GONE);
			pullListView.setVisibility(View.VISIBLE);

			if (pageIndex == PAGE_FIRST) {
				// 更新第一页
				dataList.clear();
				pullListView.a(true, com.handmark.pulltorefresh.library.a.d.a_2.SUCCESS);
			}
			
			// Only sign URL results reach this point, so the signed list never offers load more
			// and the footer is removed.
			if (schoolList.requestParams.url.equals(ApiConfig.customXuanjianghuiSignUrl)) {
				// 已报名的宣讲会，去掉上啦加载更多
				listView.removeFooterView(footerView);
			} else {
				if (schoolList.responseList.size() < pageSize) {
					listView.removeFooterView(footerView);
				}
			}

			dataList.addAll(schoolList.responseList);
			adapter.notifyDataSetChanged();
			listView.setVisibility(View.VISIBLE);
		}
	}

	public void onEventMainThread(ConditionChangedEvent event) {
		// Reloads with the current pageNo; the result replaces or extends the list according to
		// pageIndex.
		loadData();
	}

	public void onEventMainThread(RequestParamsHolder params) {
		// Puts the generic empty view (code -1) with a reload listener in place of the list.
		hideLoading();
		emptyLayout.removeAllViews();
		emptyLayout.addView(DialogFactory.createEmptyView(mContext,
				-1, new CustomSubscribedReloadClickListener(this)));
		emptyLayout.setVisibility(View.VISIBLE);
		pullListView.setVisibility(View.GONE);
	}

	@Override
	public void onEventMainThread(HttpErrorEvent event) {
		// Type 1 only passes SUCCESS to the pull list; type 2 also swaps the list for a retry view
		// and passes FAIL.
		switch (event.type) {
		case 1:
			if (pullListView != null)
				pullListView.a(true, com.handmark.pulltorefresh.library.a.d.a_2.SUCCESS);
			break;
		case 2:
			hideLoading();
			emptyLayout.removeAllViews();
			emptyLayout.addView(DialogFactory.createEmptyView(mContext,
					-1, new CustomSubscribedRetryClickListener(this)));
			emptyLayout.setVisibility(View.VISIBLE);
			if (pullListView != null) {
				pullListView.setVisibility(View.GONE);
				pullListView.a(true, com.handmark.pulltorefresh.library.a.d.a_2.FAIL);
			}
			break;
		}
	}

	/**
	 * 添加footerview
	 * 
	 * @param footerView
	 */
	private void addFooterOnce(View footerView) {
		// Counts every footer, not only this one, so it adds the footer only when the list has
		// none, which keeps it from stacking across pages.
		if (listView.getFooterViewsCount() == 0) {
			listView.addFooterView(footerView);
		}
	}

	/**
	 * Request body for all three URLs; page and pageSize are filled from pageNo and pageSize.
	 */
	class CustomRequestBean extends CommonParams {
		int page;
		int pageSize;// 每页显示条数
	}

	@Override
	public void onDestroy() {
		// Unregisters before super so that no later result event reaches this fragment.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}

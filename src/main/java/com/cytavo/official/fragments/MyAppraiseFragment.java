/*
 * Shows a paged list of appraisals fetched from ApiConfig.appraiseOutUrl, 30 per page, and opens a
 * profile page when a row is tapped. onCreate registers on EventBus, builds the list with an empty
 * view and a "more" footer, and then requests page 1. Replies come back through the
 * onEventMainThread overloads on the main thread. The page field links requests and replies:
 * pull-down resets it to 1, each reply that carries data increments it, and pull-up asks for
 * whatever page it holds at that moment.
 */
package com.cytavo.official.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.adapters.SimpleAppraiseAdapter;
import com.cytavo.official.bean.MyReceivedResponseBean;
import com.cytavo.official.bean.SimpleAppraiseBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.HttpErrorEvent;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.http.RequestParamsHolder;
import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.ui.ProfileWebViewActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class MyAppraiseFragment extends NewBaseFragment implements
		AdapterView.OnItemClickListener {
	private PullToRefreshListView pullListView;
	private ListView listView;

	private SimpleAppraiseAdapter adapter;

	private View footerView;

	/**
	 * 列表更多的footer
	 */
	private View footer;
	/**
	 * 列表更多的进度条
	 */
	View progressBar;
	/**
	 * 列表更多的文字
	 */
	TextView moreText;

	private View emptyLayout;

	private ImageView emptyImage;
	private TextView emptyTipText;

	/** 分页数量 */
	public static final int PAGE_SIZE = 30;
	/** 请求出去的页数 */
	int page = 1;
	/**
	 * The adapter holds this same list instance, so replies clear and append to it in place and
	 * then call notifyDataSetChanged.
	 */
	private ArrayList<SimpleAppraiseBean> appraises = new ArrayList<SimpleAppraiseBean>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.layout_applies_online_student);
		// Registration happens before the first request so that its reply event can be delivered;
		// onDestroy undoes it.
		EventBus.getDefault().register(this);
		initListView();
		loadPage(page);
	}

	private void initListView() {
		pullListView = (PullToRefreshListView) findView(R.id.replayback_listview);
		listView = pullListView.getRefreshableView();
		pullListView.setOnRefreshListener(new AppraiseRefreshListener());
		listView.setOnItemClickListener(this);
		// The empty view is inflated without a parent and handed to setEmptyView; emptyLayout
		// inside it starts GONE and only the reply and error handlers show it.
		View emptyView = LayoutInflater.from(context).inflate(R.layout.search_empty,
				null);
		emptyLayout = emptyView.findViewById(R.id.no_data_layout);
		emptyTipText = (TextView) emptyView.findViewById(R.id.error_tip_tv);
		emptyTipText.setText("还没有对好友进行评价");
		emptyImage = (ImageView) emptyView.findViewById(R.id.error_img);
		emptyImage.setBackgroundResource(R.drawable.img_nomessage);
		emptyLayout.setVisibility(View.GONE);
		listView.setEmptyView(emptyView);
		adapter = new SimpleAppraiseAdapter(context, appraises);

		// The footer must be built before updateFooter adds it, and it is added before setAdapter
		// because older platform versions require footers to be added first.
		initFooter();
		updateFooter(true);

		listView.setAdapter(adapter);
	}

	private void initFooter() {
		footerView = ((Activity) context).getLayoutInflater().inflate(
				R.layout.item_footer, null);

		footer = footerView.findViewById(R.id.footer);
		progressBar = footerView.findViewById(R.id.search_progressBar);
		moreText = (TextView) footerView.findViewById(R.id.search_more);
		footer.setOnClickListener(new MyAppraiseFragmentClickListener(this));
	}

	/**
	 * With true, any existing footer is removed before footerView is added again, so it is never
	 * attached twice; a failure during that removal is logged, not thrown. With false, footerView
	 * is only removed.
	 */
	private void updateFooter(boolean showFooter) {
		if (showFooter) {
			try {
				if (0 < listView.getFooterViewsCount()) {
					listView.removeFooterView(footerView);
				}
			} catch (Exception e) {
				CrashHandler.saveCrashLog(e);
			}
			listView.addFooterView(footerView);
		} else {
			listView.removeFooterView(footerView);
		}
	}

	/**
	 * The page argument shadows the field and the field is left unchanged; the result arrives
	 * later as a MyReceivedResponseBean event tagged with this fragment's class.
	 */
	void loadPage(int page) {
		showLoading();
		RequestData req = new RequestData();
		req.page = page;
		req.pageSize = PAGE_SIZE;
		RequestOptions options = new RequestOptions();

		this.requestSender
				.sendRequest(ApiConfig.appraiseOutUrl, req, MyReceivedResponseBean.class,
						this, options);
	}

	public void onEventMainThread(MyReceivedResponseBean event) {
		if (event != null) {
			// Other fragments receive the same event type, so only replies whose contextClass is
			// this class are handled.
			if (this.getClass() != event.requestParams.contextClass) {
				return;
			}
			hideLoading();
			if (event != null && event.data != null
					&& event.data.appraiseData != null) {
				// Page 1 means a first load or a pull-down, so the old rows are dropped before the
				// new ones are appended.
				if (page == 1) {
					appraises.clear();
				}

				// Advances the page for the next pull-up; for example, after page 1 arrives the
				// field becomes 2.
				page++;

				// The footer stays only while the server reports that more pages remain.
				updateFooter(event.data.isLastPage ? false : true);

				progressBar.setVisibility(View.GONE);
				moreText.setVisibility(View.VISIBLE);

				// Hidden first so that every reply resets the tip, then shown again only when this
				// page is empty.
				emptyLayout.setVisibility(View.GONE);
				if (event.data.appraiseData.size() == 0) {
					emptyLayout.setVisibility(View.VISIBLE);
					emptyTipText.setText("还没有对好友进行评价");
				}
				appraises.addAll(event.data.appraiseData);
				adapter.notifyDataSetChanged();

			} else if (page == 1) {
				emptyLayout.setVisibility(View.VISIBLE);
				emptyTipText.setText("还没有对好友进行评价");

				appraises.clear();
				adapter.notifyDataSetChanged();
			}
		}

	}

	@Override
	public void onEventMainThread(HttpErrorEvent error) {
		// Both types pass a status to pullListView.a, SUCCESS for type 1 and FAIL for type 2; only
		// type 2 also hides loading and, if the failed URL is the error path, shows the
		// network-error string.
		switch (error.type) {
		case 1:
			if (pullListView != null) {
				pullListView.a(true,
						com.handmark.pulltorefresh.library.a.d.a_2.SUCCESS);

			}
			break;
		case 2:
			if (pullListView != null) {
				pullListView.a(true,
						com.handmark.pulltorefresh.library.a.d.a_2.FAIL);
			}
			hideLoading();
			if (error.requestParams.url
					.equals(ApiConfig.apiBaseUrl + ApiConfig.errorPath)) {
				pullListView.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.VISIBLE);
				emptyTipText
						.setText(context.getResources().getString(R.string.network_error2));
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Runs only for this fragment's requests: it reports FAIL to the list, hides loading and shows
	 * the empty layout with a hard-coded network tip.
	 */
	public void onEventMainThread(RequestParamsHolder error) {
		if (error.requestParams.contextClass == this.getClass()) {
			if (pullListView != null) {
				pullListView.a(true,
						com.handmark.pulltorefresh.library.a.d.a_2.FAIL);
			}
			hideLoading();
			pullListView.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.VISIBLE);
			emptyTipText.setText("       糟糕，网络罢工了\n\n请检查网络设置或稍后重试");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// The row's toUid, turned into a String, decides which profile opens.
		openProfile(appraises.get(position).toUid + "");
		NBSEventTraceEngine.onItemClickExit();
	}

	private void openProfile(String uid) {
		// the current user's own profile has its own page
		if (CytavoApp.getInstance().getAccount()
				.equals(String.valueOf(uid))) {
			Intent intent = new Intent(context, ProfileWebViewActivity.class);
			intent.putExtra("url", "http://m.company.example/profile/mine");
			intent.putExtra("hasShareBtn", false);
			context.startActivity(intent);

		} else {
			Intent intent = new Intent(context, ProfileWebViewActivity.class);
			intent.putExtra("url",
					"http://m.company.example/profile/" + String.valueOf(uid));
			intent.putExtra("hasShareBtn", false);
			context.startActivity(intent);
		}
	}

	/**
	 * Request body: the common parameters plus a 1-based page number and the page size.
	 */
	class RequestData extends CommonParams {
		int page;
		int pageSize;
	}
	
	/**
	 * Pull-down sets page to 1 so the reply replaces the list; pull-up sends the current page,
	 * which the last reply has already advanced.
	 */
	class AppraiseRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

		@Override
		public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
			page = 1;
			loadPage(page);
		}

		@Override
		public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
			loadPage(page);
		}

	}
}

/*
 * Pages through the company list with one request bean that carries the three filters, the page
 * number and the page size. Each answer is parsed in the callback into a list and an isLastPage
 * flag and posted to ListHandler. ListHandler either replaces or extends companyList depending on
 * loadType, advances pageNum and hides the footer on the last page. Picking a value in the
 * dictionary panel updates the bean and the button label and restarts from page 1.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.SearchCompanyAdapter;
import com.cytavo.official.bean.SearchCompanyBean;
import com.cytavo.official.bean.SearchCompanyRequestBean;
import com.cytavo.official.dict.DictDialog2;
import com.cytavo.official.dict.DictItem;
import com.cytavo.official.dict.DictManager;
import com.cytavo.official.dict.SingleSelectDictPanel;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * All companies, filtered by industry, city and company nature (the three buttons), a page at a
 * time; the title's search button opens the company search, a row the company's page.
 */
public class CompanyListActivity extends BaseActivity implements DictDialog2.SingleSelectListener {

	/**
	 * Number of companies asked for per page, sent as requestBean.pageSize.
	 */
	static final int PAGE_SIZE = 20;
	static final int MSG_LOADED = 1, MSG_FAILED = 2;

	SearchCompanyRequestBean requestBean = new SearchCompanyRequestBean();
	ArrayList<SearchCompanyBean> companyList = new ArrayList<SearchCompanyBean>();
	/** 0 the first page (replaces the list), 1 the next page. */
	int loadType;
	View footerLoadingView, footerMoreView, footer;
	PullToRefreshListView refreshListView;
	SearchCompanyAdapter adapter;
	TextView firstButton, secondButton, thirdButton, emptyText;
	/** The filter whose picker is open: 1 industry, 2 city, 3 nature. */
	int filter;
	/**
	 * Created with the activity on the main thread, so handleMessage can update the list views.
	 */
	Handler handler = new ListHandler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.company_list_layout);
		firstButton = (TextView) findViewById(R.id.company_list_industry);
		secondButton = (TextView) findViewById(R.id.company_list_city);
		thirdButton = (TextView) findViewById(R.id.company_list_quality);
		emptyText = (TextView) findViewById(R.id.company_list_empty);
		firstButton.setOnClickListener(new CompanyListFirstClickListener(this));
		secondButton.setOnClickListener(new CompanyListSecondClickListener(this));
		thirdButton.setOnClickListener(new CompanyListThirdClickListener(this));
		findViewById(R.id.company_list_search).setOnClickListener(new CompanyListSearchClickListener(this));
		findViewById(R.id.company_list_back).setOnClickListener(new CampusBackClickListener(this));
		refreshListView = (PullToRefreshListView) findViewById(R.id.company_list_lv);
		refreshListView.setOnRefreshListener(new CompanyListRefreshListener(this));
		ListView listView = refreshListView.getRefreshableView();
		// The footer is inflated with no parent and added under the list; ListHandler toggles its
		// More and progress parts.
		footer = LayoutInflater.from(this).inflate(R.layout.item_footer, null);
		footerMoreView = footer.findViewById(R.id.search_more);
		footerLoadingView = footer.findViewById(R.id.search_progressBar);
		footer.setOnClickListener(new CompanyListFilterClickListener(this));
		listView.addFooterView(footer);
		adapter = new SearchCompanyAdapter(this, companyList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CompanyListItemClickListener(this));
		// The first request asks for page 1 with loadType still 0, so the reply replaces the empty
		// list.
		requestBean.pageNum = 1;
		requestBean.pageSize = PAGE_SIZE;
		requestCompanyList(requestBean);
	}

	void onFirstButtonClick() {
		showFilter(1, DictManager.DictType.INDUSTRY);
	}

	void onSecondButtonClick() {
		showFilter(2, DictManager.DictType.CITY1);
	}

	void onThirdButtonClick() {
		showFilter(3, DictManager.DictType.NATURECOMPANY);
	}

	/** A picker of the dictionary's industries, cities or natures, "不限" (id 0) first. */
	private void showFilter(int which, DictManager.DictType dictType) {
		filter = which;
		List<DictItem> items = new ArrayList<DictItem>();
		// The row with id 0 is always first, and onItemSelected treats id 0 as clearing this
		// filter.
		items.add(new DictItem(0, "不限", 0, 0));
		for (DictItem item : DictManager.loadDictItems(this, dictType)) {
			// The city picker keeps only items with a non-zero parentId, and the other two pickers
			// keep only top-level items with parentId 0. For example, an item with parentId 5
			// appears for cities but not for industries.
			if ((which == 2) == (item.parentId != 0)) {
				items.add(item);
			}
		}
		SingleSelectDictPanel panel = new SingleSelectDictPanel(dictType, this);
		panel.setItems(items);
		panel.setSingleSelectListener(this);
		panel.dismiss2();
	}

	@Override
	public void onItemSelected(DictItem item) {
		// Id 0 becomes null, so the request carries no value for that field.
		String id = item.id == 0 ? null : String.valueOf(item.id);
		TextView button = filter == 1 ? firstButton : filter == 2 ? secondButton : thirdButton;
		if (filter == 1) {
			requestBean.industry = id;
		} else if (filter == 2) {
			requestBean.city = id;
		} else {
			requestBean.quality = id;
		}
		// A cleared filter puts back that button's default label from company_list_filters at
		// index filter - 1, so the city button takes entry 1.
		button.setText(item.id == 0 ? getResources().getStringArray(R.array.company_list_filters)[filter - 1] : item.name);
		// A new filter restarts paging: page 1 and loadType 0 make the handler replace the list
		// instead of appending to it.
		requestBean.pageNum = 1;
		loadType = 0;
		requestCompanyList(requestBean);
	}

	/** Page requestBean.pageNum; on success the next request asks for the page after it. */
	void requestCompanyList(SearchCompanyRequestBean request) {
		NetworkManager.getInstance(this).sendRequest(ApiConfig.companyListUrl, JsonUtil.toJson(request), new ResultCallback() {
			public void onStart() {
			}

			public void onSuccess(String json) {
				// Expects data.list and data.isLastPage; the flag goes in arg1 and the parsed page
				// in obj.
				JsonObject data = new JsonParser().parse(json).getAsJsonObject().getAsJsonObject("data");
				ArrayList<SearchCompanyBean> page = new Gson().fromJson(data.get("list"),
						new CompanyListTypeToken(CompanyListActivity.this).getType());
				handler.obtainMessage(MSG_LOADED, data.get("isLastPage").getAsInt(), 0, page).sendToTarget();
			}

			public void onFinish() {
			}

			public void onNoNetwork() {
				handler.sendEmptyMessage(MSG_FAILED);
			}

			public void onError(RequestException e) {
				handler.sendEmptyMessage(MSG_FAILED);
			}
		});
	}

	class ListHandler extends Handler {
		@Override
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			// Runs for both outcomes: the pull-to-refresh spinner stops and the footer shows More
			// again before success or failure is checked.
			refreshListView.onRefreshComplete();
			footerLoadingView.setVisibility(View.GONE);
			footerMoreView.setVisibility(View.VISIBLE);
			if (msg.what == MSG_FAILED) {
				ToastUtil.showToast(mContext, getString(R.string.network_error));
				return;
			}
			if (loadType == 0) {
				companyList.clear();
			}
			// obj is the list posted by requestCompanyList, hence the unchecked cast.
			companyList.addAll((ArrayList<SearchCompanyBean>) msg.obj);
			adapter.notifyDataSetChanged();
			// Advanced only after a success, so a failed request is retried with the same page
			// number.
			requestBean.pageNum++;
			// An isLastPage of 1 hides the footer; any other value keeps it so another page can be
			// asked for.
			footer.setVisibility(msg.arg1 == 1 ? View.GONE : View.VISIBLE);
			emptyText.setVisibility(companyList.isEmpty() ? View.VISIBLE : View.GONE);
		}
	}
}

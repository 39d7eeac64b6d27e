/*
 * Lists career talks 20 at a time, filtered by four dictionary pickers, with pull-to-refresh and a
 * load-more footer. loadData builds the request from the four filter ids and the page number and
 * posts it through the app's request sender. The answer comes back later as an EventBus event on
 * the main thread, so the screen registers in onCreate and unregisters in onDestroy. loadType
 * links the two steps: a caller sets it before loadData, and the event handler reads it to replace
 * or append, then sets it back to 1.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.adapters.CareerTalkAdapter;
import com.cytavo.official.bean.CareerTalkRequestBean;
import com.cytavo.official.bean.CareerTalkResponseBean;
import com.cytavo.official.dict.DictItem;
import com.cytavo.official.dict.DictManager;
import com.cytavo.official.dict.SingleSelectDictPanel;
import com.cytavo.official.http.NewResponseListBean;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.network.ApiConfig;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Career talks, filtered by city, time, company industry and tag (each -1 for any), a page at a
 * time; a row opens the talk.
 */
public class CareerTalkFilterUI extends BaseActivity {

	/**
	 * Appended to BASE_URL to form the list address.
	 */
	static final String TALK_LIST_PATH = "/talk/list";
	/**
	 * Sent as the page size and also used to tell when the last page has arrived.
	 */
	static final int PAGE_SIZE = 20;

	enum FilterType {
		City, Time, Industry, Tag
	}

	/**
	 * Records which filter the open picker is for; set just before the picker is built.
	 */
	FilterType filterType;
	/**
	 * -1 means any value for that filter; each id is sent unchanged, the city as its text.
	 */
	int cityId = -1, timeId = -1, industryId = -1, tagId = -1;
	TextView cityText, timeText, industryText, tagText;
	ArrayList<CareerTalkResponseBean> careerTalkList = new ArrayList<CareerTalkResponseBean>();
	View loadMoreView, loadingView;
	/** 1 a refresh (first page), 2 the next page. */
	int loadType = 1;
	int pageIndex = 1;
	PullToRefreshListView pullListView;
	CareerTalkAdapter adapter;
	View footer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_career_talk_filter);
		EventBus.getDefault().register(this);
		cityText = (TextView) findViewById(R.id.career_talk_city);
		timeText = (TextView) findViewById(R.id.career_talk_time);
		industryText = (TextView) findViewById(R.id.career_talk_industry);
		tagText = (TextView) findViewById(R.id.career_talk_tag);
		cityText.setOnClickListener(new CareerTalkFilterCityClickListener(this));
		timeText.setOnClickListener(new CareerTalkFilterTimeClickListener(this));
		industryText.setOnClickListener(new CareerTalkFilterIndustryClickListener(this));
		tagText.setOnClickListener(new CareerTalkFilterTagClickListener(this));
		findViewById(R.id.career_talk_search).setOnClickListener(new CareerTalkFilterSearchClickListener(this));
		findViewById(R.id.career_talk_back).setOnClickListener(new CampusBackClickListener(this));

		pullListView = (PullToRefreshListView) findViewById(R.id.career_talk_list);
		pullListView.setOnRefreshListener(new CareerTalkRefreshListener(this));
		ListView listView = pullListView.getRefreshableView();
		footer = LayoutInflater.from(this).inflate(R.layout.item_footer, null);
		loadMoreView = footer.findViewById(R.id.search_more);
		loadingView = footer.findViewById(R.id.search_progressBar);
		// A tap anywhere on the footer goes to the load-more listener.
		footer.setOnClickListener(new CareerTalkLoadMoreClickListener(this));
		// Added before setAdapter, which ListView required on older platform versions.
		listView.addFooterView(footer);
		adapter = new CareerTalkAdapter(this, careerTalkList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CareerTalkItemClickListener(this));
		// First load: loadType starts at 1, so page 1 fills the empty list.
		loadData();
	}

	void showCityFilter() {
		showFilter(FilterType.City, DictManager.DictType.CITY1);
	}

	void showTimeFilter() {
		showFilter(FilterType.Time, DictManager.DictType.CAREER_TIME_MODE);
	}

	void showIndustryFilter() {
		showFilter(FilterType.Industry, DictManager.DictType.INDUSTRY);
	}

	void showTagFilter() {
		showFilter(FilterType.Tag, DictManager.DictType.CAREER_TAG);
	}

	/** A picker of the type's top-level entries, "不限" (id 0) first. */
	private void showFilter(FilterType type, DictManager.DictType dictType) {
		filterType = type;
		List<DictItem> items = new ArrayList<DictItem>();
		// The leading entry stands for any value and carries id 0.
		items.add(new DictItem(0, "不限", 0, 0));
		for (DictItem item : DictManager.loadDictItems(this, dictType)) {
			// Only top-level entries (parentId 0) are offered; child entries are left out.
			if (item.parentId == 0) {
				items.add(item);
			}
		}
		SingleSelectDictPanel panel = new SingleSelectDictPanel(dictType, this);
		panel.setItems(items);
		panel.setSingleSelectListener(new CareerTalkFilterResultCallback(this));
		panel.dismiss2();
	}

	/** Page pageIndex with the current filters; a refresh (loadType 1) starts over. */
	void loadData() {
		// A refresh always starts again from page 1; a next-page load keeps whatever pageIndex the
		// caller set.
		if (loadType == 1) {
			pageIndex = 1;
		}
		CareerTalkRequestBean request = new CareerTalkRequestBean();
		request.page = pageIndex;
		request.pageSize = PAGE_SIZE;
		// For example, a cityId of -1 is sent as "-1"; the other filters go as numbers.
		request.city = String.valueOf(cityId);
		request.timeMode = timeId;
		request.industry = industryId;
		request.tag = tagId;
		RequestOptions options = new RequestOptions();
		// The type token tells the sender to parse the reply as a list of CareerTalkResponseBean.
		options.responseType = new CareerTalkListTypeToken(this).getType();
		((CytavoApp) getApplicationContext()).requestSender.postRequest(ApiConfig.BASE_URL + TALK_LIST_PATH,
				request, CareerTalkResponseBean.class, this, options);
	}

	public void onEventMainThread(NewResponseListBean<CareerTalkResponseBean> talks) {
		// EventBus delivers each list reply of this type to every registered subscriber, so
		// replies to requests made by another class are ignored here.
		if (talks.requestParams.contextClass != getClass()) {
			return;
		}
		pullListView.onRefreshComplete();
		loadingView.setVisibility(View.GONE);
		// Switches the footer from its loading state back to the load-more text.
		loadMoreView.setVisibility(View.VISIBLE);
		if (loadType == 1) {
			careerTalkList.clear();
		}
		if (talks.responseList != null) {
			careerTalkList.addAll(talks.responseList);
		}
		adapter.notifyDataSetChanged();
		// A short or missing page hides the footer: 20 rows keep it, while 7 rows or a null list
		// hide it.
		footer.setVisibility(talks.responseList == null || talks.responseList.size() < PAGE_SIZE
				? View.GONE : View.VISIBLE);
		// Reset so the next load is a refresh unless a caller sets 2 again first.
		loadType = 1;
	}

	@Override
	protected void onDestroy() {
		// Unregistering stops EventBus from holding this finished activity and delivering events
		// to it.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}

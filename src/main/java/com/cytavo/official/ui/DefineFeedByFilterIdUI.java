/*
 * Pages one subscription filter's feed from filterFeedUrl, using a FeedRequest that keeps the
 * filter id and the current page between calls. Each reply holds either a strategy list or a
 * school list. A strategy list replaces the list's adapter with strategy titles. A school list is
 * shown through SchoolAdapter, with an empty view when there are no schools. A RESULT_OK return
 * from the condition screen reloads page 1 with a loading indicator.
 */
package com.cytavo.official.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.SchoolAdapter;
import com.cytavo.official.bean.FilterInfoBean;
import com.cytavo.official.bean.PostionListBean;
import com.cytavo.official.bean.SchoolBean;
import com.cytavo.official.bean.StrategyBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.MessageDispatcher;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * The feed of one subscription filter (talks or school projects in its city, or strategies),
 * paged; the condition can be changed from here.
 */
public class DefineFeedByFilterIdUI extends BaseActivity {

	/** What the feed asks: the filter and the page. */
	static class FeedRequest extends CommonParams {
		/**
		 * Gson serializes these fields by name, so the field names are the request keys.
		 */
		int filterId;
		int page = 1;
		long timestamp;
	}

	Context context;
	FeedRequest feedRequest = new FeedRequest();
	FilterInfoBean modifyInfo;
	ListView listView;
	ArrayList<PostionListBean> jobList = new ArrayList<PostionListBean>();
	ArrayList<SchoolBean> schoolList = new ArrayList<SchoolBean>();
	ArrayList<StrategyBean> strategyList = new ArrayList<StrategyBean>();
	private PullToRefreshListView refreshView;
	private SchoolAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_define_feed);
		context = this;
		modifyInfo = (FilterInfoBean) getIntent().getSerializableExtra("filterInfo");
		// Falls back to 0 when the extra is missing.
		feedRequest.filterId = getIntent().getIntExtra("filterId", 0);
		refreshView = (PullToRefreshListView) findViewById(R.id.feed_list);
		refreshView.setOnRefreshListener(new FeedRefreshListener(this));
		listView = refreshView.getRefreshableView();
		adapter = new SchoolAdapter(this, schoolList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FilterFeedSchoolClickListener(this));
		findViewById(R.id.feed_modify).setOnClickListener(new ModifyConditionClickListener2(this));
		loadFeeds(feedRequest, 1, false);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// data is read only on RESULT_OK. The filter id stays the same, and the first page is
		// loaded again with loading shown.
		if (resultCode == RESULT_OK) {
			modifyInfo = (FilterInfoBean) data.getSerializableExtra("modify_info");
			loadFeeds(feedRequest, 1, true);
		}
	}

	/** mode 1 loads the first page again, 2 the next one. */
	void loadFeeds(final FeedRequest request, final int mode, boolean loading) {
		// The page moves before the request is sent. For example, page 3 with mode 2 asks for page
		// 4, while mode 1 always asks for page 1.
		request.page = mode == 1 ? 1 : request.page + 1;
		NetworkManager.getInstance(this).sendRequest(ApiConfig.filterFeedUrl, new Gson().toJson(request),
				new MessageDispatcher(this, loading) {
					@Override
					public void onResponse(String json) {
						// Stops the pull indicator on every reply, whichever list the reply fills.
						refreshView.onRefreshComplete();
						JsonObject data = new Gson().fromJson(json, JsonObject.class).getAsJsonObject("data");
						if (data.has("strategyList")) {
							// a strategy subscription's feed: a row opens the strategy
							if (mode == 1) {
								strategyList.clear();
							}
							// New strategies are appended, and the titles below are rebuilt from
							// the whole list each time.
							strategyList.addAll(JsonUtil.parseStrategyList(data.get("strategyList").toString()));
							ArrayList<String> titles = new ArrayList<String>();
							for (StrategyBean strategy : strategyList) {
								titles.add(strategy.getTitle());
							}
							// A new adapter and click listener replace the school ones on each
							// strategy reply, and the return skips the empty-view update.
							listView.setAdapter(new ArrayAdapter<String>(context, R.layout.company_strategy_item, R.id.strategy_title, titles));
							listView.setOnItemClickListener(new FilterFeedStrategyClickListener(DefineFeedByFilterIdUI.this));
							return;
						}
						ArrayList<SchoolBean> page = new Gson().fromJson(data.get("list"),
								new TypeToken<ArrayList<SchoolBean>>() {
								}.getType());
						if (mode == 1) {
							schoolList.clear();
						}
						schoolList.addAll(page);
						adapter.notifyDataSetChanged();
						// The empty view shows only when the school list is still empty after this
						// page.
						findViewById(R.id.feed_empty).setVisibility(schoolList.isEmpty() ? View.VISIBLE : View.GONE);
					}
				});
	}
}

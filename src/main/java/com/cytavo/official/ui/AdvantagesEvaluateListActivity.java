/*
 * Loads, for the person in "uid", all of their advantage evaluations in one request, then pages
 * the evaluators of one advantage at a time. The eight tabs of the Gallery share index i with the
 * eight ListViews, their RefreshLayoutT parents, userLists and userAdapters. currentIndex names
 * the tab that loadMoreUsers pages. Replies go to callback objects that get this activity, and
 * loadFailed with the loading and error views shows the state of the first load.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Gallery;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.AdvantageAdapter;
import com.cytavo.official.adapters.AdvantagesEvaluateAdapter;
import com.cytavo.official.bean.AdvantagesEvaluateListResponseBean;
import com.cytavo.official.bean.AdvantagesEvaluateUserListResponseBean;
import com.cytavo.official.bean.AllEvaluatorsRequestBean;
import com.cytavo.official.bean.UserInfo;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.util.view.RefreshLayoutT;

import java.util.ArrayList;
import java.util.List;

/**
 * The advantage evaluations of "uid" (mine without it): one tab per advantage with the share of
 * evaluators who picked it; a tab lists those evaluators, more as the list scrolls to its end.
 */
public class AdvantagesEvaluateListActivity extends BaseActivity {

	/**
	 * The count of tabs, lists, refresh listeners and LIST_IDS entries; all of these must agree.
	 */
	static final int ADVANTAGES = 8;
	/**
	 * Evaluators asked for per page; the page number is also derived from it.
	 */
	static final int PAGE_SIZE = 20;
	static final int[] LIST_IDS = { R.id.lv_advantage_1, R.id.lv_advantage_2, R.id.lv_advantage_3,
			R.id.lv_advantage_4, R.id.lv_advantage_5, R.id.lv_advantage_6, R.id.lv_advantage_7,
			R.id.lv_advantage_8 };

	/**
	 * Starts empty and holds the evaluations from the first load.
	 */
	List<AdvantagesEvaluateListResponseBean.AllUserInfo.AdvantagesEvaluate> evaluateList =
			new ArrayList<AdvantagesEvaluateListResponseBean.AllUserInfo.AdvantagesEvaluate>();
	int[] percents;
	int currentIndex;
	int hostId;
	boolean loadFailed;
	AdvantageAdapter tabAdapter;
	Gallery tabView;
	TextView peopleCountText;
	View peopleCountView;
	View loadingView;
	View errorView;
	/**
	 * Index i of this array, userLists and userAdapters belongs to tab i and to LIST_IDS[i].
	 */
	RefreshLayoutT[] refreshLayouts = new RefreshLayoutT[ADVANTAGES];
	@SuppressWarnings("unchecked")
	List<UserInfo>[] userLists = new List[ADVANTAGES];
	AdvantagesEvaluateAdapter[] userAdapters = new AdvantagesEvaluateAdapter[ADVANTAGES];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advantages_evaluate_list);
		hostId = getIntent().getIntExtra("uid", 0);
		tabView = (Gallery) findViewById(R.id.gallery_advantages);
		peopleCountText = (TextView) findViewById(R.id.tv_people_count);
		peopleCountView = findViewById(R.id.layout_people_count);
		loadingView = findViewById(R.id.tv_loading);
		errorView = findViewById(R.id.layout_network_error);
		// The tab adapter starts with eight zeros until the evaluations arrive.
		tabAdapter = new AdvantageAdapter(this, new int[ADVANTAGES]);
		tabView.setAdapter(tabAdapter);
		tabView.setOnItemSelectedListener(new AdvantagesEvaluateTabSelectedListener(this));
		// Listener i is attached to refresh layout i, so the order here must match LIST_IDS.
		RefreshLayoutT.OnRefreshListener[] listeners = { new AdvantagesEvaluateListRefreshListener(this),
				new AdvantagesEvaluateListRefreshListener2(this), new AdvantagesEvaluateListRefreshListener3(this),
				new AdvantagesEvaluateListRefreshListener4(this), new AdvantagesEvaluateListRefreshListener5(this),
				new AdvantagesEvaluateListRefreshListener6(this), new AdvantagesEvaluateListRefreshListener7(this),
				new AdvantagesEvaluateListRefreshListener8(this) };
		for (int i = 0; i < ADVANTAGES; i++) {
			ListView list = (ListView) findViewById(LIST_IDS[i]);
			// Each ListView's parent in the layout must be a RefreshLayoutT, or this cast fails.
			refreshLayouts[i] = (RefreshLayoutT) list.getParent();
			userLists[i] = new ArrayList<UserInfo>();
			userAdapters[i] = new AdvantagesEvaluateAdapter(this, userLists[i]);
			list.setAdapter(userAdapters[i]);
			list.setOnItemClickListener(new AdvantagesEvaluateUserClickListener(this));
			refreshLayouts[i].setOnRefreshListener(listeners[i]);
		}
		errorView.setOnClickListener(new AdvantagesEvaluateListClickListener(this));
		findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		reloadData();
	}

	/** The tab most evaluators picked. */
	int getMaxPosition(int[] values) {
		// Ties keep the lowest index: {3, 7, 7} gives 1, and an empty array gives 0.
		int max = 0;
		for (int i = 1; i < values.length; i++) {
			if (values[i] > values[max]) {
				max = i;
			}
		}
		return max;
	}

	void reloadData() {
		// Resets the failure flag and shows loading in place of the error view before the request
		// goes out.
		loadFailed = false;
		loadingView.setVisibility(View.VISIBLE);
		errorView.setVisibility(View.GONE);
		AllEvaluatorsRequestBean request = new AllEvaluatorsRequestBean();
		request.setHostId(hostId);
		HttpRequestManager.getInstance().post(ApiConfig.advantagesUrl, request,
				AdvantagesEvaluateListResponseBean.class, new RequestOptions(), this,
				new AdvantagesEvaluateListCallback(this));
	}

	/** The next page of the current tab's evaluators. */
	void loadMoreUsers() {
		AdvantageUsersRequest request = new AdvantageUsersRequest();
		request.setHostId(hostId);
		request.index = currentIndex;
		// Pages count from 1: with 40 evaluators loaded, 40 / 20 + 1 asks for page 3.
		request.page = userLists[currentIndex].size() / PAGE_SIZE + 1;
		request.pageSize = PAGE_SIZE;
		HttpRequestManager.getInstance().post(ApiConfig.advantageUsersUrl, request,
				AdvantagesEvaluateUserListResponseBean.class, new RequestOptions(), this,
				new AdvantagesEvaluateUserListCallback(this));
	}

	/** A page of the evaluators who picked advantage index (of hostId; 0 the user). */
	static class AdvantageUsersRequest extends AllEvaluatorsRequestBean {
		int index;
		int page;
		int pageSize;
	}
}

/*
 * Shows a paged list of part-time jobs filtered by three dictionary ids. onCreate wires the three
 * filter views, search, back, pull-to-refresh and a load-more footer, then calls loadData.
 * loadData posts the request through the app's requestSender, and the reply comes back over
 * EventBus to onEventMainThread. loadMode is shared between the two: it decides whether a reply
 * replaces or extends jobList, and onEventMainThread sets it back to 1 after every reply. A caller
 * that wants the next page must therefore set loadMode to 2 and advance pageNum before each
 * loadData.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.adapters.PartTimeJobAdapter;
import com.cytavo.official.bean.FilterPartTimeJobsRequestBean;
import com.cytavo.official.bean.FilterPartTimeJobsResponseBean;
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
 * Part-time jobs, filtered by city, job type and salary settling (each -1 for any), a page at a
 * time; a row opens the job.
 */
public class PartTimeFilterUI extends BaseActivity {

	/**
	 * Appended to ApiConfig.BASE_URL to form the list endpoint that loadData posts to.
	 */
	static final String PART_TIME_LIST_PATH = "/parttime/filter/list";
	/**
	 * Sent as the page size, and also used to decide whether more pages may exist: a reply shorter
	 * than this hides the load-more footer.
	 */
	static final int PAGE_SIZE = 20;

	/**
	 * showFilter stores the picker being opened in filterType, so anything that reads filterType
	 * later sees the picker opened last.
	 */
	enum FilterType {
		City, PartTime, SalarySetting
	}

	FilterType filterType;
	/**
	 * Sent unchanged as city, partTimeProfession and salarySettling in every request; -1 stands
	 * for any.
	 */
	int cityId = -1, partTimeId = -1, salaryId = -1;
	TextView cityView, partTimeView, salaryView;
	ArrayList<FilterPartTimeJobsResponseBean> jobList = new ArrayList<FilterPartTimeJobsResponseBean>();
	/**
	 * Rebuilt from jobList after each reply, so jids[i] is always jobList.get(i).jid.
	 */
	String[] jids = new String[0];
	/** 1 a refresh (first page), 2 the next page. */
	int loadMode = 1;
	int pageNum = 1;
	long lastClickTime;
	PullToRefreshListView pullListView;
	ListView listView;
	PartTimeJobAdapter adapter;
	View footer, loadMoreButton, loadingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_part_time_filter);
		// Registered before loadData runs, so the first reply can be delivered; the matching
		// unregister is in onDestroy.
		EventBus.getDefault().register(this);
		cityView = (TextView) findViewById(R.id.part_time_city);
		partTimeView = (TextView) findViewById(R.id.part_time_type);
		salaryView = (TextView) findViewById(R.id.part_time_salary);
		cityView.setOnClickListener(new CityFilterClickListener(this));
		partTimeView.setOnClickListener(new PartTimeFilterClickListener2(this));
		salaryView.setOnClickListener(new SalaryFilterClickListener(this));
		findViewById(R.id.part_time_search).setOnClickListener(new PartTimeSearchClickListener(this));
		findViewById(R.id.part_time_back).setOnClickListener(new CampusBackClickListener(this));

		pullListView = (PullToRefreshListView) findViewById(R.id.part_time_list);
		pullListView.setOnRefreshListener(new FilterRefreshListener(this));
		listView = pullListView.getRefreshableView();
		footer = LayoutInflater.from(this).inflate(R.layout.item_footer, null);
		loadMoreButton = footer.findViewById(R.id.search_more);
		loadingView = footer.findViewById(R.id.search_progressBar);
		footer.setOnClickListener(new LoadMoreClickListener(this));
		// On older Android versions a footer must be added before setAdapter, so this call has to
		// stay ahead of the adapter being set.
		listView.addFooterView(footer);
		// The adapter holds this same jobList instance, which onEventMainThread changes in place
		// before calling notifyDataSetChanged; assigning a new list to jobList would cut it off
		// from the adapter.
		adapter = new PartTimeJobAdapter(this, jobList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new JobItemClickListener2(this));
		// First load: loadMode is 1, so page 1 is requested with all three filters at -1.
		loadData();
	}

	void selectCity() {
		showFilter(FilterType.City, DictManager.DictType.CITY1, true);
	}

	void selectPartTime() {
		showFilter(FilterType.PartTime, DictManager.DictType.PARTTIMEJOB, false);
	}

	void selectSalary() {
		showFilter(FilterType.SalarySetting, DictManager.DictType.PARTJIESUAN, false);
	}

	/** A picker of the type's cities (entries with a parent) or top-level entries, "不限" (id 0) first. */
	private void showFilter(FilterType type, DictManager.DictType dictType, boolean cities) {
		filterType = type;
		List<DictItem> items = new ArrayList<DictItem>();
		items.add(new DictItem(0, "不限", 0, 0));
		for (DictItem item : DictManager.loadDictItems(this, dictType)) {
			// The row is kept when its "has a parent" test equals cities. With cities true, an
			// item whose parentId is 5 is kept and one whose parentId is 0 is dropped; with cities
			// false only the parentId-0 entries remain.
			if ((item.parentId != 0) == cities) {
				items.add(item);
			}
		}
		SingleSelectDictPanel panel = new SingleSelectDictPanel(dictType, this);
		panel.setItems(items);
		panel.setSingleSelectListener(new FilterSelectCallback(this));
		panel.dismiss2();
	}

	/** Page pageNum with the current filters; a refresh (loadMode 1) starts over. */
	void loadData() {
		// A refresh always restarts at page 1. In load-more mode pageNum is sent as it stands, so
		// the caller must already have advanced it.
		if (loadMode == 1) {
			pageNum = 1;
		}
		FilterPartTimeJobsRequestBean request = new FilterPartTimeJobsRequestBean();
		request.page = pageNum;
		request.pageSize = PAGE_SIZE;
		request.city = cityId;
		request.partTimeProfession = partTimeId;
		request.salarySettling = salaryId;
		RequestOptions options = new RequestOptions();
		options.responseType = new JobListTypeToken(this).getType();
		((CytavoApp) getApplicationContext()).requestSender.postRequest(ApiConfig.BASE_URL + PART_TIME_LIST_PATH,
				request, FilterPartTimeJobsResponseBean.class, this, options);
	}

	public void onEventMainThread(NewResponseListBean<FilterPartTimeJobsResponseBean> jobs) {
		// The activity is passed as the request context. Replies whose requestParams.contextClass
		// is some other class belong to other screens and are ignored.
		if (jobs.requestParams.contextClass != getClass()) {
			return;
		}
		// Both spinners are stopped, whichever one started the load.
		pullListView.onRefreshComplete();
		loadingView.setVisibility(View.GONE);
		loadMoreButton.setVisibility(View.VISIBLE);
		// On a refresh the old rows are dropped. FocusFirstItemRunnable is posted so it runs after
		// the list has processed the change.
		if (loadMode == 1) {
			jobList.clear();
			listView.post(new FocusFirstItemRunnable(this));
		}
		// A null responseList adds nothing, so a refresh that gets no list leaves jobList empty.
		if (jobs.responseList != null) {
			jobList.addAll(jobs.responseList);
		}
		// Rebuilt from the whole list each time: a first page of 20 followed by a second of 20
		// gives 40 jids.
		jids = new String[jobList.size()];
		for (int i = 0; i < jids.length; i++) {
			jids[i] = jobList.get(i).jid;
		}
		adapter.notifyDataSetChanged();
		// A reply of 13 rows hides the footer. A reply of exactly 20 keeps it visible, even when
		// the next page turns out to be empty.
		footer.setVisibility(jobs.responseList == null || jobs.responseList.size() < PAGE_SIZE
				? View.GONE : View.VISIBLE);
		// Falls back to refresh mode, so the next loadData starts at page 1 unless a caller sets 2
		// again.
		loadMode = 1;
	}

	@Override
	protected void onDestroy() {
		// Stops EventBus from delivering replies to a destroyed activity.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}

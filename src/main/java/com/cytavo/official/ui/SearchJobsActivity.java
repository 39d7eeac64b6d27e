/*
 * Runs a paged keyword job search and shows the results in a pull-to-refresh list. searchJobs
 * stores the words and page and posts a request through the app's request sender. The reply comes
 * back on the main thread through EventBus as a SearchJobResponseBean, so the activity must stay
 * registered from onCreate until onDestroy. Each reply fills two parallel lists: jobs for the
 * adapter, and jobList reshaped for the job card, either replacing or appending according to
 * loadMode. The listeners built in onCreate are given this activity. A tapped job is returned to
 * the opener as the result, and the screen closes.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.adapters.JobSearchAdapter;
import com.cytavo.official.bean.MySubJobResponseBean;
import com.cytavo.official.bean.SearchJobResponseBean;
import com.cytavo.official.bean.SearchJobsRequestBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Searches jobs by words, a page at a time; a row's button favours the job, and tapping a row hands
 * the job back to the opener (SelectJobActivity) as "job_key".
 */
public class SearchJobsActivity extends BaseActivity {

	/**
	 * Rows asked for per request; it is also sent to the server as pageSize.
	 */
	static final int PAGE_SIZE = 20;

	String keyword;
	String searchKeyword;
	int pageNo = 1;
	int currentPage = 1;
	/** 0 replaces the rows, 1 appends a page. */
	int loadMode;

	EditText searchEditText;
	View footerLoadingView;
	View footerMoreView;
	PullToRefreshListView loader;
	/** The rows as the job card reads them; jobs holds the same rows for the adapter. */
	List<MySubJobResponseBean.Job> jobList = new ArrayList<MySubJobResponseBean.Job>();
	List<SearchJobResponseBean.Job> jobs = new ArrayList<SearchJobResponseBean.Job>();
	JobSearchAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_jobs);
		EventBus.getDefault().register(this);
		searchEditText = (EditText) findViewById(R.id.search_jobs_input);
		searchEditText.setOnEditorActionListener(new SearchJobsEditorActionListener(this));
		loader = (PullToRefreshListView) findViewById(R.id.search_jobs_list);
		// BOTH lets the list be pulled from the top and from the bottom, and both gestures go to
		// the same refresh listener.
		loader.setMode(PullToRefreshBase.Mode.BOTH);
		loader.setOnRefreshListener(new SearchJobsRefreshListener(this));
		ListView listView = loader.getRefreshableView();
		// The footer is inflated against the list so it gets the list's layout params, but it is
		// not attached yet. addFooterView must come before setAdapter, because older Android
		// versions reject footers added later.
		View footer = LayoutInflater.from(this).inflate(R.layout.search_footer, listView, false);
		footerMoreView = footer.findViewById(R.id.search_more);
		footerLoadingView = footer.findViewById(R.id.search_progressBar);
		footerMoreView.setOnClickListener(new SearchJobsToggleClickListener(this));
		listView.addFooterView(footer);
		adapter = new JobSearchAdapter(this, jobs);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SearchJobsItemClickListener(this));
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/** A new search from page; page 1 replaces the rows. */
	void searchJobs(int page, String words) {
		searchKeyword = words;
		pageNo = currentPage = page;
		// Only page 1 sets replace mode; for later pages loadMode is left as it was.
		if (page == 1) {
			loadMode = 0;
		}
		loadJobs(page, words);
	}

	void loadJobs(int page, String words) {
		SearchJobsRequestBean request = new SearchJobsRequestBean();
		request.keywords = words;
		request.page = page;
		request.pageSize = PAGE_SIZE;
		CytavoApp.getInstance().requestSender.postRequest(ApiConfig.BASE_URL + SearchActivity.SEARCH_PATH + "jobs",
				request, SearchJobResponseBean.class, this, null);
	}

	public void onEventMainThread(SearchJobResponseBean response) {
		// The pull spinner and the footer progress are stopped first, so they also end when the
		// reply has no rows and the method returns early.
		loader.onRefreshComplete();
		footerLoadingView.setVisibility(View.GONE);
		// A reply without data or list leaves both lists and the more button as they were.
		if (response.data == null || response.data.list == null) {
			return;
		}
		if (loadMode == 0) {
			jobs.clear();
			jobList.clear();
		}
		jobs.addAll(response.data.list);
		// the same rows under the job card's names
		JsonArray rows = new Gson().toJsonTree(response.data.list).getAsJsonArray();
		// add keeps the original keys and puts copies beside them; a row without jobName gets a
		// JSON null as name.
		for (JsonElement row : rows) {
			row.getAsJsonObject().add("name", row.getAsJsonObject().get("jobName"));
			row.getAsJsonObject().add("jobCities", row.getAsJsonObject().get("cityNames"));
		}
		// A TypeToken carries the element type, which is erased at runtime. The rows are appended
		// in the same order as in jobs.
		jobList.addAll(JsonUtil.<MySubJobResponseBean.Job> parseList(
				new TypeToken<ArrayList<MySubJobResponseBean.Job>>() {}.getType(), rows.toString()));
		// An isLastPage of 1 hides the more button; any other value shows it so the next page can
		// be asked for.
		footerMoreView.setVisibility(response.data.isLastPage == 1 ? View.GONE : View.VISIBLE);
		adapter.notifyDataSetChanged();
	}

	void handleJobClick(MySubJobResponseBean.Job job) {
		Intent intent = new Intent();
		// SelectJobActivity passes this intent back unchanged to its own opener.
		intent.putExtra("job_key", job);
		setResult(RESULT_OK, intent);
		finish();
	}
}

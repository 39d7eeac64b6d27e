/*
 * Lists an HR's jobs by page through HttpRequestManager, with pull-to-refresh for the first page
 * and a footer that asks for more. loadHrJobs posts uid, page and PAGE_SIZE, and its handler
 * either replaces or extends jobList according to loadMode. The adapter shares jobList. A row
 * opens GoudaJobInfoUI by job id.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.HrJobAdapter;
import com.cytavo.official.bean.Hr_Jobs_Bean;
import com.cytavo.official.bean.HrJobsRequestBean;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.http.NewResponseListBean;
import com.cytavo.official.http.RequestOptions;
import com.cytavo.official.http.ResponseHandler;
import com.cytavo.official.network.ApiConfig;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * All jobs an HR ("uid" of the intent) posts, a page at a time; a row opens the job.
 */
public class HrJobsActivity extends BaseActivity {

	/**
	 * Both the request size and the test for another page: a shorter page hides "load more".
	 */
	static final int PAGE_SIZE = 10;

	int hrUid;
	/**
	 * Pages count from 1.
	 */
	int pageIndex = 1;
	/** 0 the first page (replaces the list), 1 a further page (appended). */
	int loadMode;
	/**
	 * Shared with the adapter, so it must be changed in place and followed by
	 * notifyDataSetChanged.
	 */
	List<Hr_Jobs_Bean> jobList = new ArrayList<Hr_Jobs_Bean>();
	HrJobAdapter adapter;
	PullToRefreshListView pullListView;
	View loadMoreFooter;
	View loadingFooter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hr_jobs);
		hrUid = getIntent().getIntExtra("uid", 0);
		pullListView = (PullToRefreshListView) findViewById(R.id.hr_jobs_pull_listview);
		// Pulling works only from the top; further pages come from the footer.
		pullListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		pullListView.setOnRefreshListener(new HrJobsRefreshListener(this));
		ListView list = pullListView.getRefreshableView();
		View footer = View.inflate(this, R.layout.layout_hr_jobs_footer, null);
		loadMoreFooter = footer.findViewById(R.id.tv_load_more);
		loadingFooter = footer.findViewById(R.id.tv_loading);
		loadMoreFooter.setOnClickListener(new HrJobsFilterClickListener(this));
		list.addFooterView(footer);
		adapter = new HrJobAdapter(this, jobList);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new HrJobItemClickListener(this));
		findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		loadHrJobs(hrUid, pageIndex);
	}

	void loadHrJobs(int uid, int page) {
		HrJobsRequestBean request = new HrJobsRequestBean();
		request.hrUid = uid;
		request.page = page;
		request.pageSize = PAGE_SIZE;
		RequestOptions options = new RequestOptions();
		// The type token lets the list reply be parsed into Hr_Jobs_Bean items.
		options.responseType = new HrJobsListTypeToken(this).getType();
		HttpRequestManager.getInstance().post(ApiConfig.hrJobsUrl, request, Hr_Jobs_Bean.class, options, this,
				new ResponseHandler<Hr_Jobs_Bean>() {
					@Override
					public void onListSuccess(NewResponseListBean<Hr_Jobs_Bean> result) {
						// Mode 0 clears before adding, so a refresh does not duplicate rows.
						if (loadMode == 0) {
							jobList.clear();
						}
						jobList.addAll(result.responseList);
						adapter.notifyDataSetChanged();
						loadingFooter.setVisibility(View.GONE);
						// For example, 7 rows is under 10 and hides the footer, while exactly 10
						// rows keeps it, even when no more exist.
						loadMoreFooter.setVisibility(result.responseList.size() < PAGE_SIZE ? View.GONE : View.VISIBLE);
						((TextView) findViewById(R.id.empty_tv)).setText(jobList.isEmpty() ? getString(R.string.hr_jobs_empty) : "");
					}

					@Override
					public void onFinish() {
						// Runs for every reply, so the refresh spinner stops on failures too.
						pullListView.onRefreshComplete();
					}
				});
	}

	void openJobDetail(String jid, String corpLogo) {
		Intent intent = new Intent(this, GoudaJobInfoUI.class);
		// Only the id is sent, so the detail screen loads the job itself.
		intent.putExtra("jid", jid);
		intent.putExtra("corpLogo", corpLogo);
		startActivity(intent);
	}
}

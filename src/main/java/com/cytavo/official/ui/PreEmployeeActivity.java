/*
 * Lists a company's former employees with EventBus-driven paging: loadData posts a PageRequest
 * carrying corpId and pageIndex, and the reply is expected as an event delivered on the main
 * thread. Both event handlers ignore events whose request params name another class, so replies
 * meant for other screens leave this list alone. The handlers put the footer back from progress to
 * "more". The response handler also sets the header count and hides the footer when no pages
 * remain. Registration with EventBus lasts from onCreate to onDestroy.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.adapters.EmployeeAdapter;
import com.cytavo.official.bean.EmployeeBean;
import com.cytavo.official.bean.PreEmployeeResponseBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.http.HttpErrorEvent;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.widget.pullableview.PullToRefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * A company's former employees (extra "corpId") and how many there are, a page at a time; a row
 * opens the person's profile page.
 */
public class PreEmployeeActivity extends BaseActivity {

	ArrayList<EmployeeBean> employeeList = new ArrayList<EmployeeBean>();
	/**
	 * Sent as the page of every request; starts at the first page.
	 */
	int pageIndex = 1;
	/** 0 the first page (replaces the list), 1 the next page. */
	int loadType;
	/** The footer's loading state and its "more" state. */
	View expandedPanel, collapsedPanel, footer;
	PullToRefreshLayout refreshLayout;
	EmployeeAdapter adapter;
	TextView countText;
	long corpId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pre_employee);
		EventBus.getDefault().register(this);
		// A missing extra gives corpId 0, which is still sent.
		corpId = getIntent().getLongExtra("corpId", 0);
		findViewById(R.id.employee_back).setOnClickListener(new CampusBackClickListener(this));
		countText = (TextView) findViewById(R.id.employee_count);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		refreshLayout.setOnRefreshListener(new PreEmployeeRefreshListener(this));
		ListView listView = (ListView) findViewById(R.id.list_view);
		footer = LayoutInflater.from(this).inflate(R.layout.item_footer, null);
		collapsedPanel = footer.findViewById(R.id.search_more);
		expandedPanel = footer.findViewById(R.id.search_progressBar);
		footer.setOnClickListener(new PreEmployeeToggleClickListener(this));
		listView.addFooterView(footer);
		adapter = new EmployeeAdapter(this, employeeList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new PreEmployeeItemClickListener(this));
		// Loads page 1 with loadType still 0, so the first reply replaces the empty list.
		loadData();
	}

	static class PageRequest extends CommonParams {
		long corpId;
		int page;
	}

	void loadData() {
		PageRequest request = new PageRequest();
		request.corpId = corpId;
		request.page = pageIndex;
		((CytavoApp) getApplicationContext()).requestSender.postRequest(ApiConfig.preEmployeesUrl, request,
				PreEmployeeResponseBean.class, this, null);
	}

	public void onEventMainThread(PreEmployeeResponseBean response) {
		// Event types are shared across screens; only replies whose request params name this class
		// are handled.
		if (response.requestParams.contextClass != getClass()) {
			return;
		}
		refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
		expandedPanel.setVisibility(View.GONE);
		collapsedPanel.setVisibility(View.VISIBLE);
		// Type 0 clears first; otherwise rows append, e.g. 20 shown plus 20 more gives 40.
		if (loadType == 0) {
			employeeList.clear();
		}
		// A null list adds nothing, yet the count and footer still update.
		if (response.preEmployeeList != null) {
			employeeList.addAll(response.preEmployeeList);
		}
		adapter.notifyDataSetChanged();
		countText.setText(getString(R.string.pre_employee_count, response.preEmployeeCount));
		// With hasMore false the footer disappears, so it can no longer be clicked to ask for
		// another page.
		footer.setVisibility(response.hasMore ? View.VISIBLE : View.GONE);
	}

	public void onEventMainThread(HttpErrorEvent event) {
		// Only type 2 errors for this screen end the refresh as failed; the rows stay as they
		// were.
		if (event.type == 2 && event.requestParams.contextClass == getClass()) {
			refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
			expandedPanel.setVisibility(View.GONE);
			collapsedPanel.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}

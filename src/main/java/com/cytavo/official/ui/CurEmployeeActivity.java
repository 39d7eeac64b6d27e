/*
 * Loads a company's current employees one page at a time. requestEmployeeList sends corpId,
 * pageIndex and PAGE_SIZE. Its callback, running off the UI thread, posts a message to
 * EmployeeHandler: what 1 carries the parsed list in obj and the hasMore flag in arg1, and what 2
 * means failure. The handler ends the pull-to-refresh, resets the footer and, on success, replaces
 * or extends employeeList according to loadType. pageIndex is read when the request is built and
 * loadType when the reply arrives, so both must be set before each request.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.EmployeeAdapter;
import com.cytavo.official.bean.EmployeeBean;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.ToastUtil;
import com.cytavo.official.widget.pullableview.PullToRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * A company's current employees (extra "corpId"), a page at a time; a row opens the person's
 * profile page.
 */
public class CurEmployeeActivity extends BaseActivity {

	static final int PAGE_SIZE = 20;

	ArrayList<EmployeeBean> employeeList = new ArrayList<EmployeeBean>();
	/**
	 * Pages start at 1, and onCreate's first request asks for page 1.
	 */
	int pageIndex = 1;
	/** 0 the first page (replaces the list), 1 the next page. */
	int loadType;
	/**
	 * footer is the "more" row at the end of the list. It holds the more-label and a progress bar,
	 * and it stays visible only while the server reports more pages.
	 */
	View footerLoadingView, footerMoreView, footer;
	PullToRefreshLayout refreshLayout;
	EmployeeAdapter adapter;
	long corpId;
	/**
	 * Built with no Looper argument while the activity is constructed on the main thread, so its
	 * messages are handled on the UI thread.
	 */
	Handler handler = new EmployeeHandler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cur_employee);
		corpId = getIntent().getLongExtra("corpId", 0);
		findViewById(R.id.employee_back).setOnClickListener(new CampusBackClickListener(this));
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		refreshLayout.setOnRefreshListener(new CurEmployeeRefreshListener(this));
		ListView listView = (ListView) findViewById(R.id.list_view);
		footer = LayoutInflater.from(this).inflate(R.layout.item_footer, null);
		footerMoreView = footer.findViewById(R.id.search_more);
		footerLoadingView = footer.findViewById(R.id.search_progressBar);
		footer.setOnClickListener(new CurEmployeeTabClickListener(this));
		// Added before setAdapter. Older ListView versions reject a footer added after an adapter
		// is set.
		listView.addFooterView(footer);
		adapter = new EmployeeAdapter(this, employeeList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CurEmployeeItemClickListener(this));
		// Fetches the first page with the default loadType 0, which replaces the list.
		requestEmployeeList();
	}

	static class PageRequest extends CommonParams {
		long corpId;
		int page;
		int pageSize;
	}

	void requestEmployeeList() {
		PageRequest request = new PageRequest();
		request.corpId = corpId;
		request.page = pageIndex;
		request.pageSize = PAGE_SIZE;
		NetworkManager.getInstance(this).sendRequest(ApiConfig.curEmployeesUrl, JsonUtil.toJson(request), new ResultCallback() {
			public void onStart() {
			}

			public void onSuccess(String json) {
				JsonObject reply = new JsonParser().parse(json).getAsJsonObject();
				ArrayList<EmployeeBean> list = new Gson().fromJson(reply.get("list"),
						new TypeToken<ArrayList<EmployeeBean>>() {}.getType());
				// A reply such as {"list":[…],"hasMore":true} becomes what 1, arg1 1, with the
				// parsed list in obj.
				handler.obtainMessage(1, reply.get("hasMore").getAsBoolean() ? 1 : 0, 0, list).sendToTarget();
			}

			public void onFinish() {
			}

			public void onNoNetwork() {
				// A missing network and a request error are both sent as what 2, so the user sees
				// the same network-error toast for either.
				handler.sendEmptyMessage(2);
			}

			public void onError(RequestException e) {
				handler.sendEmptyMessage(2);
			}
		});
	}

	class EmployeeHandler extends Handler {
		@Override
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			// Runs for every message, so the pull indicator always stops. The footer then goes
			// back to showing "more" instead of the spinner.
			refreshLayout.refreshFinish(msg.what == 1 ? PullToRefreshLayout.SUCCEED : PullToRefreshLayout.FAIL);
			footerLoadingView.setVisibility(View.GONE);
			footerMoreView.setVisibility(View.VISIBLE);
			// On failure the current rows stay as they were.
			if (msg.what != 1) {
				ToastUtil.showToast(mContext, getString(R.string.network_error));
				return;
			}
			if (loadType == 0) {
				employeeList.clear();
			}
			employeeList.addAll((ArrayList<EmployeeBean>) msg.obj);
			adapter.notifyDataSetChanged();
			// When hasMore is false the whole footer is hidden, which leaves no way to ask for
			// another page.
			footer.setVisibility(msg.arg1 == 1 ? View.VISIBLE : View.GONE);
		}
	}
}

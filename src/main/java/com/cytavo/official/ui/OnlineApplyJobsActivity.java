/*
 * Lists the jobs one company takes online applications for, twenty per page. onCreate reads the
 * company id, builds the pull list with a load-more footer and loads page 1. loadJobs posts the
 * request and turns the reply's "list" into jobs inside the network callback. It then hands the
 * jobs to JobsHandler as message 1, or sends message 2 on failure. The handler updates the list on
 * the main thread, replacing or extending it according to loadType.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.HrJobAdapter;
import com.cytavo.official.bean.Hr_Jobs_Bean;
import com.cytavo.official.bean.OnlineApplyJobsRequestBean;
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

/**
 * The jobs a company takes online applications for (extra "corpid"), a page at a time; a row
 * opens the job.
 */
public class OnlineApplyJobsActivity extends BaseActivity {

	static final int PAGE_SIZE = 20;

	ArrayList<Hr_Jobs_Bean> jobs = new ArrayList<Hr_Jobs_Bean>();
	/**
	 * The company id from "corpid", 0 when the extra is missing; it is sent as corpId.
	 */
	int listId;
	/**
	 * The page number onCreate asks for first; pages count from 1.
	 */
	int page = 1;
	/** 0 the first page (replaces the list), 1 the next page. */
	int loadType;
	View loadingFooter, moreFooter, footer;
	PullToRefreshListView refreshListView;
	HrJobAdapter adapter;
	/**
	 * Created along with the activity, so its messages are handled on the main thread.
	 */
	Handler handler = new JobsHandler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_online_apply_jobs);
		listId = getIntent().getIntExtra("corpid", 0);
		findViewById(R.id.online_apply_back).setOnClickListener(new CampusBackClickListener(this));
		refreshListView = (PullToRefreshListView) findViewById(R.id.online_apply_lv);
		refreshListView.setOnRefreshListener(new OnlineApplyJobsRefreshListener(this));
		ListView listView = refreshListView.getRefreshableView();
		footer = LayoutInflater.from(this).inflate(R.layout.item_footer, null);
		moreFooter = footer.findViewById(R.id.search_more);
		loadingFooter = footer.findViewById(R.id.search_progressBar);
		footer.setOnClickListener(new OnlineApplyJobsMoreClickListener(this));
		listView.addFooterView(footer);
		adapter = new HrJobAdapter(this, jobs);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new OnlineApplyJobsItemClickListener(this));
		loadJobs(listId, page);
	}

	void loadJobs(int corpId, int pageNum) {
		OnlineApplyJobsRequestBean request = new OnlineApplyJobsRequestBean();
		request.corpId = corpId;
		request.page = pageNum;
		request.pageSize = PAGE_SIZE;
		NetworkManager.getInstance(this).sendRequest(ApiConfig.onlineApplyJobsUrl, JsonUtil.toJson(request), new ResultCallback() {
			public void onStart() {
			}

			public void onSuccess(String json) {
				// Only the "list" member of the reply is read; its other fields are ignored.
				JsonObject reply = new JsonParser().parse(json).getAsJsonObject();
				ArrayList<Hr_Jobs_Bean> list = new Gson().fromJson(reply.get("list"),
						new OnlineApplyJobsTypeToken(OnlineApplyJobsActivity.this).getType());
				// Message 1 carries the parsed list, and views are touched only once the handler
				// runs it.
				handler.obtainMessage(1, list).sendToTarget();
			}

			public void onFinish() {
			}

			public void onNoNetwork() {
				handler.sendEmptyMessage(2);
			}

			public void onError(RequestException e) {
				handler.sendEmptyMessage(2);
			}
		});
	}

	void showJobDetail(String jid, String corpLogo) {
		Intent intent = new Intent(this, GoudaJobInfoUI.class);
		intent.putExtra("jid", jid);
		intent.putExtra("logourl", corpLogo);
		startActivity(intent);
	}

	class JobsHandler extends Handler {
		@Override
		@SuppressWarnings("unchecked")
		public void handleMessage(Message msg) {
			// Both outcomes end the pull spinner and the footer progress before the result is
			// checked.
			refreshListView.onRefreshComplete();
			loadingFooter.setVisibility(View.GONE);
			moreFooter.setVisibility(View.VISIBLE);
			if (msg.what != 1) {
				ToastUtil.showToast(mContext, getString(R.string.network_error));
				return;
			}
			ArrayList<Hr_Jobs_Bean> list = (ArrayList<Hr_Jobs_Bean>) msg.obj;
			// loadType 0 drops the old rows first, so a refresh replaces the list; 1 appends the
			// page below them.
			if (loadType == 0) {
				jobs.clear();
			}
			jobs.addAll(list);
			adapter.notifyDataSetChanged();
			// A short page marks the end: 13 jobs hides the footer, while a full 20 keeps it for
			// another request.
			footer.setVisibility(list.size() < PAGE_SIZE ? View.GONE : View.VISIBLE);
		}
	}
}

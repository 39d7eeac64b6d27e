/*
 * Lists the users who visited my profile, loaded from the visitors endpoint into a list wrapped by
 * a pull-to-refresh layout. loadVisitors runs at creation and builds a fresh VisitorsCallback for
 * each request, so one reply never sees an earlier request's result. The callback parses the reply
 * in onSuccess, then posts itself to mHandler, where run refills the shared visitors list and ends
 * the refresh.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.VisitorAdapter;
import com.cytavo.official.bean.Friend;
import com.cytavo.official.bean.GetFriendsRequsetBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.pullableview.PullToRefreshLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

/**
 * Who visited my profile, newest first; a row opens the visitor's profile.
 */
public class MyVisitorActivity extends BaseActivity {

	/**
	 * The adapter holds this same list, so a reply clears and refills it rather than replacing it.
	 */
	ArrayList<Friend> visitors = new ArrayList<Friend>();

	private VisitorAdapter adapter;

	private PullToRefreshLayout refreshView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_visitor);
		refreshView = (PullToRefreshLayout) findViewById(R.id.refresh_view);
		refreshView.setOnRefreshListener(new VisitorRefreshListener(this));
		ListView list = (ListView) findViewById(R.id.list_view);
		adapter = new VisitorAdapter(this, visitors);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new VisitorItemClickListener(this));
		loadVisitors();
	}

	void loadVisitors() {
		NetworkManager.getInstance(this).sendRequest(ApiConfig.myVisitorsUrl,
				JsonUtil.toJson(new GetFriendsRequsetBean()), new VisitorsCallback());
	}

	/** Shows the visitors of the answer (code 0), on the main thread. */
	private class VisitorsCallback implements ResultCallback, Runnable {
		/**
		 * Stays null unless a reply with code 0 arrives. run treats null as a failure.
		 */
		private ArrayList<Friend> loaded;

		@Override
		public void onStart() {
		}

		@Override
		public void onSuccess(String text) {
			JsonObject reply = new JsonParser().parse(text).getAsJsonObject();
			// A nonzero code leaves loaded null, so the old rows stay and the refresh ends as
			// failed.
			if (reply.get("code").getAsInt() == 0) {
				loaded = new Gson().fromJson(reply.get("data"), new VisitorFriendListToken(MyVisitorActivity.this).getType());
			}
			// Whatever the outcome, the views are updated in run, on mHandler's thread, never
			// here.
			mHandler.post(this);
		}

		@Override
		public void run() {
			if (loaded != null) {
				visitors.clear();
				visitors.addAll(loaded);
				adapter.notifyDataSetChanged();
			}
			refreshView.refreshFinish(loaded != null ? PullToRefreshLayout.SUCCEED : PullToRefreshLayout.FAIL);
		}

		@Override
		public void onFinish() {
		}

		@Override
		public void onError(RequestException error) {
			// Errors and a missing network post the same run with loaded still null, which ends
			// the refresh as failed and keeps the rows.
			mHandler.post(this);
		}

		@Override
		public void onNoNetwork() {
			mHandler.post(this);
		}
	}
}

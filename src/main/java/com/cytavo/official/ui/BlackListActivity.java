/*
 * Loads the user's block list from blackListUrl in pages of 30 and shows each blocked user's name
 * and position, with a pull-to-refresh layout, a load-more view, an empty view and a swipe menu on
 * each row. Every request's answer goes through Reply, which moves to the main thread and passes
 * only code 0 on to the loader or the remover. The refresh, menu, scroll and click listeners each
 * receive this activity. loadMode and pageIndex decide what a load does, and selectedFriend names
 * the row an unblock drops.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.bean.BlackListRequestBean;
import com.cytavo.official.bean.Friend;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.SingleButtonDialog;
import com.cytavo.official.widget.pullableview.PullToRefreshLayout;
import com.cytavo.official.widget.pullableview.PullableListView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The users I blocked, page by page: a row opens the profile, its swipe menu unblocks (asked
 * first).
 */
public class BlackListActivity extends BaseActivity {

	/**
	 * Backs the adapter; in this class every change to it is followed by notifyDataSetChanged.
	 */
	final List<Friend> friendList = new ArrayList<Friend>();
	/**
	 * The row removeFromBlackList drops on success; it is not looked up by uid, so it has to point
	 * at the friend whose uid was sent.
	 */
	Friend selectedFriend;
	/**
	 * Next page to ask for; starts at 1 and rises by one after each successful answer, refresh or
	 * not, e.g. 1 becomes 2 after the first load.
	 */
	int pageIndex = 1;
	/** 0 refresh, 1 next page. */
	int loadMode;
	View loadingView, loadMoreView;
	private PullToRefreshLayout refreshLayout;
	private TextView emptyView;
	private final BaseAdapter adapter = new BaseAdapter() {
		public int getCount() {
			return friendList.size();
		}

		public Object getItem(int i) {
			return friendList.get(i);
		}

		public long getItemId(int i) {
			return i;
		}

		public View getView(int i, View row, ViewGroup parent) {
			if (row == null) {
				// A row handed back by the list is reused and only a null row is inflated; both
				// texts are set on every call, so a reused row keeps no earlier friend's text.
				row = getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
			}
			Friend friend = friendList.get(i);
			((TextView) row.findViewById(android.R.id.text1)).setText(friend.name);
			((TextView) row.findViewById(android.R.id.text2)).setText(friend.positionName);
			return row;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_black_list);
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.black_refresh);
		refreshLayout.setOnRefreshListener(new BlackListRefreshListener(this));
		PullableListView list = (PullableListView) findViewById(R.id.black_list);
		list.setMenuCreator(new BlackListSwipeMenuCreator(this));
		list.setOnMenuItemClickListener(new BlackListMenuItemListener(this));
		list.setOnListScrollListener(new BlackListScrollListener(this));
		list.setOnItemClickListener(new BlackListItemClickListener(this));
		list.setAdapter(adapter);
		emptyView = (TextView) findViewById(R.id.black_empty);
		loadingView = findViewById(R.id.black_loading);
		loadMoreView = findViewById(R.id.black_more);
		loadMoreView.setOnClickListener(new BlackListToggleClickListener(this));
		findViewById(R.id.black_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Asks for the first page at size 30; loadMode is still 0 here, so the answer replaces the
		// list.
		loadBlackList(pageIndex, 30);
	}

	void loadBlackList(int page, final int pageSize) {
		BlackListRequestBean bean = new BlackListRequestBean();
		bean.pageNum = page;
		bean.pageSize = pageSize;
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.blackListUrl, JsonUtil.toJson(bean), new Reply() {
			@Override
			void onReply(JsonObject reply) {
				// The data array is read as a list of Friend through a type token, since a raw
				// List type would not tell Gson the element type.
				List<Friend> page = new Gson().fromJson(reply.get("data"), new BlackListTypeToken(BlackListActivity.this).getType());
				// A refresh (mode 0) drops the old rows first; a next-page load appends to them.
				if (loadMode == 0) {
					friendList.clear();
				}
				friendList.addAll(page);
				pageIndex++;
				adapter.notifyDataSetChanged();
				refreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
				loadingView.setVisibility(View.GONE);
				// A short page marks the end: with pageSize 30, a page of 30 rows keeps the
				// load-more view and a page of 12 hides it.
				loadMoreView.setVisibility(page.size() < pageSize ? View.GONE : View.VISIBLE);
				emptyView.setVisibility(friendList.isEmpty() ? View.VISIBLE : View.GONE);
			}
		});
	}

	void showRemoveDialog(Friend friend) {
		SingleButtonDialog dialog = new SingleButtonDialog(mContext);
		dialog.setTitleText(getString(R.string.black_remove_title));
		dialog.setMsgText(getString(R.string.black_remove_ask, friend.name));
		dialog.setOkButton(R.string.black_remove, new BlackListBlockConfirmListener(this, dialog, friend));
		dialog.show();
	}

	/**
	 * Sends only the uid. The local list changes only after code 0, so a failed request leaves the
	 * row in place.
	 */
	void removeFromBlackList(int uid) {
		RemoveBean bean = new RemoveBean();
		bean.uid = uid;
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.removeBlackUrl, JsonUtil.toJson(bean), new Reply() {
			@Override
			void onReply(JsonObject reply) {
				friendList.remove(selectedFriend);
				adapter.notifyDataSetChanged();
				// Removing the last row shows the empty view.
				emptyView.setVisibility(friendList.isEmpty() ? View.VISIBLE : View.GONE);
			}
		});
	}

	/**
	 * Request body for removeBlackUrl; JsonUtil serialises its uid field.
	 */
	static class RemoveBean extends BaseBean {
		int uid;
	}

	/** A request's answer on the main thread: code 0 goes to onReply, anything else is shown. */
	abstract class Reply implements ResultCallback {
		abstract void onReply(JsonObject reply);

		public void onStart() {
		}

		public void onFinish() {
		}

		/**
		 * Parsing and the view updates both run inside runOnUiThread because onReply and the
		 * failure branch touch views.
		 */
		public void onSuccess(final String response) {
			runOnUiThread(new Runnable() {
				public void run() {
					JsonObject reply = new JsonParser().parse(response).getAsJsonObject();
					if (reply.get("code").getAsInt() == 0) {
						onReply(reply);
					} else {
						// A non-zero code ends a pending pull as failed and hides the loading view
						// before the server's msg text is shown.
						refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
						loadingView.setVisibility(View.GONE);
						Toast.makeText(mContext, reply.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
					}
				}
			});
		}

		/**
		 * No network is handled like any other failure; the exception argument is never read.
		 */
		public void onNoNetwork() {
			onError(null);
		}

		public void onError(RequestException e) {
			runOnUiThread(new Runnable() {
				public void run() {
					// Any error ends the pull as failed and shows the same no-network text,
					// whatever the cause.
					refreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
					Toast.makeText(mContext, R.string.network_null, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}

/*
 * Loads the subscription list and the followed-company count, builds them into groups for an
 * expandable list, and handles deleting a subscription. refreshData sends both requests.
 * buildGroupList rebuilds groupList on the main thread from messageIndexList and followCorpBean,
 * then notifies the adapter, which shares groupList. Result codes reach the handler, which ends
 * the pull-to-refresh, expands every group on success, and shows toasts or the reload view on
 * failure.
 */
package com.cytavo.official.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.SubscribeChancesAdapter;
import com.cytavo.official.bean.FollowCorpBean;
import com.cytavo.official.bean.MessageIndexBean;
import com.cytavo.official.bean.SubscribeGroupBean;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.http.CommonParams;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.widget.pullableview.PullToRefreshLayout;
import com.cytavo.official.widget.pullableview.PullableExpandableListView;
import com.cytavo.official.widget.ToastUtil;
import com.cytavo.official.widget.swipemenu.SwipeMenuLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

/**
 * My subscriptions, grouped by type, and the followed companies; a row's swipe menu edits or
 * deletes a subscription.
 */
public class SubscribedChancesActivity extends BaseActivity {

	/** Subscription types in the order the groups are shown; 999 is the followed companies. */
	private static final int[] TYPES = {0, 1, 5, 2, 3};

	Context context;
	/**
	 * Shared with the adapter built in onCreate; buildGroupList clears and refills it in place.
	 */
	ArrayList<SubscribeGroupBean> groupList = new ArrayList<SubscribeGroupBean>();
	ArrayList<MessageIndexBean> messageIndexList;
	FollowCorpBean followCorpBean;
	View tipsView;
	PullableExpandableListView listView;
	private PullToRefreshLayout refreshLayout;
	private View reloadView;
	private SubscribeChancesAdapter adapter;

	/** Holds the screen for the tip runnables. */
	static class Owner {
		final SubscribedChancesActivity activity;

		Owner(SubscribedChancesActivity activity) {
			this.activity = activity;
		}
	}

	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Every message ends the pull-to-refresh, whatever its code.
			refreshLayout.refreshFinish(0);
			switch (msg.what) {
			case 17004:
			case 17006:
			case 17009:
				reloadView.setVisibility(View.GONE);
				adapter.notifyDataSetChanged();
				// Expands all groups after each successful load, so every subscription row is
				// visible.
				for (int i = 0; i < groupList.size(); i++) {
					listView.expandGroup(i);
				}
				// The swipe tip appears only after 17006 and only while isFirstLeftSlideTips() is
				// true; MenuShowRunnable runs 500 ms later.
				if (msg.what == 17006 && AppPrefs.getInstance(context).isFirstLeftSlideTips()) {
					tipsView.setVisibility(View.VISIBLE);
					handler.postDelayed(new MenuShowRunnable(new Owner(SubscribedChancesActivity.this)), 500L);
				}
				break;
			case 17005:
				ToastUtil.makeToast(context, getString(R.string.subscribe_delete_fail)).show();
				break;
			case 17003:
			case 17007:
			case 17008:
				// The reload view appears only when nothing is listed, so an error keeps the rows
				// from an earlier load.
				reloadView.setVisibility(groupList.isEmpty() ? View.VISIBLE : View.GONE);
				ToastUtil.makeToast(context, getString(R.string.network_error)).show();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subscribed_chances);
		context = this;
		tipsView = findViewById(R.id.subscribed_tips);
		tipsView.setOnClickListener(new HideMenuClickListener(this));
		reloadView = findViewById(R.id.subscribed_reload);
		reloadView.setOnClickListener(new ReloadClickListener(this));
		findViewById(R.id.subscribed_refresh_button).setOnClickListener(new RefreshClickListener(this));
		refreshLayout = (PullToRefreshLayout) findViewById(R.id.subscribed_refresh);
		refreshLayout.setOnRefreshListener(new SubscribedChancesRefreshListener(this));
		listView = (PullableExpandableListView) findViewById(R.id.subscribed_list);
		listView.setMenuCreator(new ItemMenuCreator(this));
		listView.setOnMenuItemClickListener(new ItemMenuSelectListener(this));
		listView.setGroupExpandListener(new ExpandableScrollListener(this));
		listView.setOnChildClickListener(new SubscribedChildClickListener(this));
		listView.setOnTouchListener(new HideMenuTouchListener(this));
		adapter = new SubscribeChancesAdapter(this, groupList);
		listView.setAdapter(adapter);
		loadData();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any return from a started screen reloads the list, whatever the request or result code.
		loadData();
	}

	void loadData() {
		// The load from onCreate and from a returning screen passes true to the list callback.
		refreshData(true);
	}

	/** Loads the subscriptions, then the followed companies. */
	void refreshData(boolean loading) {
		// Both requests carry only the common parameters, and each has its own callback.
		NetworkManager.getInstance(this).sendRequest(ApiConfig.BASE_URL + ApiConfig.MESSAGE_INDEX_PATH,
				JsonUtil.toJson(new CommonParams()), new SubscribeListLoadCallback(this, this, loading));
		NetworkManager.getInstance(this).sendRequest(ApiConfig.followCorpCountUrl,
				JsonUtil.toJson(new CommonParams()), new FollowCorpLoadCallback(this));
	}

	/**
	 * Groups the subscriptions by type; the followed companies come last. Runs on the main thread,
	 * where the list reads the groups (the followed companies' callback calls it on a worker).
	 */
	void buildGroupList() {
		// Off the main thread, the call reposts itself to the handler and returns, so groupList
		// changes only on the thread where the adapter reads it.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			handler.post(new Runnable() {
				public void run() {
					buildGroupList();
				}
			});
			return;
		}
		groupList.clear();
		// Groups follow the order of TYPES, and a type with no subscriptions gets no group; for
		// example, subscriptions of types 1, 0, 1 give group 0 with one row, then group 1 with two
		// rows.
		for (int type : TYPES) {
			SubscribeGroupBean group = new SubscribeGroupBean();
			group.type = type;
			for (int i = 0; messageIndexList != null && i < messageIndexList.size(); i++) {
				MessageIndexBean index = messageIndexList.get(i);
				// Each type scans the whole list, so a subscription whose type is not in TYPES is
				// not shown.
				if (index.getFilterInfo().getFilterType() == type) {
					SubscribeGroupBean.Item item = new SubscribeGroupBean.Item();
					item.title = index.getFilterInfo().getProfessionName();
					item.content = index.getFilterInfo().getCompanyQualityName();
					item.messageIndexBean = index;
					group.listData.add(item);
				}
			}
			if (group.listData.size() > 0) {
				groupList.add(group);
			}
		}
		// The followed companies form a single group of type 999 with one row, added only when the
		// count is above 0.
		if (followCorpBean != null && followCorpBean.count > 0) {
			SubscribeGroupBean group = new SubscribeGroupBean();
			group.type = 999;
			SubscribeGroupBean.Item item = new SubscribeGroupBean.Item();
			item.title = getString(R.string.subscribe_follow_count, followCorpBean.count);
			item.content = followCorpBean.names;
			// The row gets a MessageIndexBean whose filterId and filterType are both 999, so it
			// carries the same kind of data as a subscription row.
			item.messageIndexBean = new Gson().fromJson("{\"filterInfo\":{\"filterId\":999,\"filterType\":999}}",
					MessageIndexBean.class);
			group.listData.add(item);
			groupList.add(group);
		}
		// The adapter is notified after every rebuild, including one reposted from another thread.
		adapter.notifyDataSetChanged();
	}

	void showDeleteDialog(int groupIndex, int childIndex, int filterId) {
		// Shows a one-item list; tapping the item passes the indices and filterId to
		// DeleteConfirmListener.
		new AlertDialog.Builder(this).setItems(new String[] {getString(R.string.subscribe_delete)},
				new DeleteConfirmListener(this, groupIndex, childIndex, filterId)).show();
	}

	void deleteSubscribe(int groupIndex, int childIndex, int filterId) {
		JsonObject params = new Gson().toJsonTree(new CommonParams()).getAsJsonObject();
		// filterId is the only field added to the common parameters; the indices go only to the
		// callback.
		params.addProperty("filterId", filterId);
		NetworkManager.getInstance(this).sendRequest(ApiConfig.deleteFilterUrl, params.toString(),
				new DeleteSubscribeCallback(this, groupIndex, childIndex));
	}

	/**
	 * view must be a SwipeMenuLayout; any other view makes the cast throw ClassCastException.
	 */
	void hideMenuView(View view) {
		((SwipeMenuLayout) view).closeMenu();
	}
}

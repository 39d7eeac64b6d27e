/*
 * Shows a company's strategy list and keeps it in step with the details screen. onCreate builds an
 * adapter over strategyList, registers a broadcast receiver for StrategyDetailsUI.REFRESH_ACTION
 * and posts a list request for the intent's corpId. CompanyStrategyUpdater gets the server reply
 * on the network callback, appends the parsed strategies on the UI thread and runs
 * CompanyStrategyRefreshRunnable. A failure clears the loading flag and shows a toast. Tapping a
 * row records its index in currentPosition before the details screen opens.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.bean.StrategyBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The job-seeking strategies of company "corpId"; a row opens the strategy, whose favourite
 * state comes back by broadcast.
 */
public class CompanyStrategyActivity extends BaseActivity {

	static final String STRATEGY_LIST_PATH = "/strategy/list";

	/**
	 * The adapter reads this list and the updater fills it. The shown code only appends rows and
	 * never clears them.
	 */
	final List<StrategyBean> strategyList = new ArrayList<StrategyBean>();
	/**
	 * Holds the index of the last tapped row. It is set before the details screen starts.
	 */
	int currentPosition;
	/**
	 * Set true just before the list request is sent; showFailure sets it back to false.
	 */
	boolean loading;
	BaseAdapter adapter;
	/**
	 * Created along with the activity. It is registered in onCreate and unregistered in onDestroy,
	 * and the two calls must stay paired.
	 */
	CompanyStrategyRefreshReceiver receiver = new CompanyStrategyRefreshReceiver(this);

	/**
	 * JsonUtil.toJson turns this object into the body of the list request.
	 */
	static class ListRequest extends BaseBean {
		long corpId;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disslistcom);
		((TextView) findViewById(R.id.feed_title)).setText(R.string.corp_strategies);
		// The pull-to-refresh widget wraps a plain ListView. The adapter and the click listener go
		// on that inner view.
		ListView list = ((PullToRefreshListView) findViewById(R.id.feed_list)).getRefreshableView();
		adapter = new BaseAdapter() {
			public int getCount() {
				return strategyList.size();
			}

			public Object getItem(int position) {
				return strategyList.get(position);
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// A recycled row is reused as it is. A new row is inflated against the parent with
				// false, because ListView attaches the row itself.
				if (convertView == null) {
					convertView = getLayoutInflater().inflate(R.layout.company_strategy_item, parent, false);
				}
				((TextView) convertView.findViewById(R.id.strategy_title)).setText(strategyList.get(position).getTitle());
				return convertView;
			}
		};
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				currentPosition = position;
				// The whole StrategyBean travels as the "strategy_content" extra, so it has to
				// match one of putExtra's Serializable or Parcelable overloads.
				startActivity(new Intent(CompanyStrategyActivity.this, StrategyDetailsUI.class)
						.putExtra("strategy_content", strategyList.get(position)));
			}
		});
		registerReceiver(receiver, new IntentFilter(StrategyDetailsUI.REFRESH_ACTION));
		ListRequest request = new ListRequest();
		// If the intent has no corpId, the request still goes out with 0.
		request.corpId = getIntent().getLongExtra("corpId", 0);
		setLoading(true);
		NetworkManager.getInstance(this).sendRequest(ApiConfig.HOST + STRATEGY_LIST_PATH, JsonUtil.toJson(request),
				new CompanyStrategyUpdater(this));
	}

	void setLoading(boolean loading) {
		this.loading = loading;
	}

	@Override
	protected void onDestroy() {
		// Unregistering before super.onDestroy stops the destroyed activity from leaking the
		// receiver.
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	/** Adds the strategies the server sends, then redraws on the main thread. */
	static class CompanyStrategyUpdater implements ResultCallback {
		final CompanyStrategyActivity activity;

		CompanyStrategyUpdater(CompanyStrategyActivity activity) {
			this.activity = activity;
		}

		public void onStart() {
		}

		public void onSuccess(String response) {
			// Parsing runs on the callback thread and may give null. The list and the views are
			// only touched inside runOnUiThread.
			final ArrayList<StrategyBean> list = JsonUtil.parseStrategyList(response);
			activity.runOnUiThread(() -> {
				if (list != null) {
					activity.strategyList.addAll(list);
				}
				// Runs even when parsing gave null, so the screen refreshes whether or not rows
				// were added.
				new CompanyStrategyRefreshRunnable(CompanyStrategyUpdater.this).run();
			});
		}

		public void onError(RequestException e) {
			showFailure(R.string.network_error);
		}

		public void onFinish() {
		}

		public void onNoNetwork() {
			showFailure(R.string.network_null);
		}

		/**
		 * Both onError and onNoNetwork use this, each with its own message resource.
		 */
		private void showFailure(final int message) {
			activity.runOnUiThread(() -> {
				activity.setLoading(false);
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
			});
		}
	}
}

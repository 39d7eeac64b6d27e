/*
 * Shows the list of praise notices. onCreate attaches ZanListAdapter to the items list and posts
 * an empty BaseBean to the praise list path. On success it parses the reply and appends the
 * entries on the UI thread. Only a successful reply changes the screen. Errors, a missing network
 * and the start and finish events leave the list as it is.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.ZanListAdapter;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.bean.ZanItem;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * Who praised my posts, newest first; opening it counts them as seen.
 */
public class ZanListUI extends BaseActivity {

	/**
	 * This is appended to ApiConfig.HOST to form the request address.
	 */
	static final String ZAN_LIST_PATH = "/notice/praise/list";

	/**
	 * The adapter shares this list, so adding to it and then notifying refreshes the rows.
	 */
	ArrayList<ZanItem> items = new ArrayList<ZanItem>();
	ZanListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disslistcom);
		((TextView) findViewById(R.id.feed_title)).setText(R.string.zan_title);
		adapter = new ZanListAdapter(this, items);
		((PullToRefreshListView) findViewById(R.id.feed_list)).getRefreshableView().setAdapter(adapter);
		NetworkManager.getInstance(this).sendRequest(ApiConfig.HOST + ZAN_LIST_PATH, JsonUtil.toJson(new BaseBean()),
				new ResultCallback() {
					public void onStart() {
					}

					public void onSuccess(final String response) {
						// Both the list and the adapter are changed on the main thread, which the
						// adapter needs.
						runOnUiThread(() -> {
							ArrayList<ZanItem> zans = JsonUtil.parseZanItemList(response);
							// If parsing returns null, the list is left unchanged.
							if (zans != null) {
								// The entries are appended, not swapped in, so the list grows each
								// time this succeeds.
								items.addAll(zans);
								adapter.notifyDataSetChanged();
							}
						});
					}

					public void onError(RequestException e) {
					}

					public void onFinish() {
					}

					public void onNoNetwork() {
					}
				});
	}
}

package com.cytavo.official.ui;

import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.CorpCommentRequestBean;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * What a company's lists of reviews, interview experiences and discussions ("corpId") share:
 * the page, its request and the loading of a page of rows. Subclasses parse a page and open a
 * row.
 */
abstract class FeedListBaseUI<T> extends BaseActivity implements AdapterView.OnItemClickListener {

	CorpCommentRequestBean listRequest = new CorpCommentRequestBean();
	PullToRefreshListView listView;
	ArrayList<T> rows;
	BaseAdapter adapter;

	/** Lays out the page titled title for rows, type's posts pageSize at a time; returns the list. */
	ListView setUp(int title, int type, int pageSize, ArrayList<T> rows) {
		setContentView(R.layout.disslistcom);
		((TextView) findViewById(R.id.feed_title)).setText(title);
		listRequest.corpId = getIntent().getLongExtra("corpId", 0);
		listRequest.type = type;
		listRequest.pageSize = pageSize;
		listRequest.page = 1;
		this.rows = rows;
		listView = (PullToRefreshListView) findViewById(R.id.feed_list);
		ListView list = listView.getRefreshableView();
		list.setOnItemClickListener(this);
		return list;
	}

	/** The rows of a page's answer, or null. */
	abstract List<T> parse(String response);

	/** Asks url for request's page: mode 1 replaces the rows, 2 adds them. */
	void load(String url, CorpCommentRequestBean request, final int mode) {
		NetworkManager.getInstance(this).sendRequest(url, JsonUtil.toJson(request), new ResultCallback() {
			public void onStart() {
			}

			public void onSuccess(final String response) {
				runOnUiThread(() -> {
					listView.onRefreshComplete();
					List<T> page = parse(response);
					if (page == null) {
						return;
					}
					if (mode == 1) {
						rows.clear();
					}
					rows.addAll(page);
					adapter.notifyDataSetChanged();
				});
			}

			public void onError(RequestException e) {
				runOnUiThread(() -> listView.onRefreshComplete());
			}

			public void onFinish() {
			}

			public void onNoNetwork() {
				listView.onRefreshComplete();
			}
		});
	}
}

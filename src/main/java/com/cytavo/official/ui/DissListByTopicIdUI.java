package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.TopicListAdapter;
import com.cytavo.official.bean.CorpCommentRequestBean;
import com.cytavo.official.bean.ListTopicsBean;
import com.cytavo.official.bean.TopicsResponseBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * A company's discussions ("corpId"), newest first; pull down reloads, pull up adds a page, a
 * row opens the discussion.
 */
public class DissListByTopicIdUI extends BaseActivity {

	CorpCommentRequestBean listRequest = new CorpCommentRequestBean();
	ArrayList<ListTopicsBean> topics = new ArrayList<ListTopicsBean>();
	TopicListAdapter adapter;
	PullToRefreshListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disslistcom);
		((TextView) findViewById(R.id.feed_title)).setText(R.string.corp_discussions);
		listRequest.corpId = getIntent().getLongExtra("corpId", 0);
		listRequest.type = 7;
		listRequest.pageSize = 20;
		listRequest.page = 1;
		listView = (PullToRefreshListView) findViewById(R.id.feed_list);
		listView.a(new DissTopicRefreshListener(this));
		adapter = new TopicListAdapter(this, topics);
		ListView list = listView.getRefreshableView();
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(DissListByTopicIdUI.this, DissListCommentsUI.class);
				intent.putExtra("infor2", topics.get(position));
				startActivity(intent);
			}
		});
		loadData(listRequest, 1, true);
	}

	/** Mode 1 replaces the list, 2 appends the page. */
	void loadData(CorpCommentRequestBean request, final int mode, boolean showLoading) {
		NetworkManager.getInstance(this).sendRequest(ApiConfig.HOST + ApiConfig.CORP_FEED_LIST, JsonUtil.toJson(request),
				new ResultCallback() {
					public void onStart() {
					}

					public void onSuccess(final String response) {
						runOnUiThread(() -> {
							listView.onRefreshComplete();
							TopicsResponseBean bean = JsonUtil.parseTopicsResponse(response);
							if (bean == null || bean.getBaseInfoList() == null) {
								return;
							}
							if (mode == 1) {
								topics.clear();
							}
							topics.addAll(bean.getBaseInfoList());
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

/*
 * Lists a company's discussions through FeedListBaseUI, which is given the title, two numbers and
 * the topics list. The same topics list backs both the list and the TopicListAdapter, so rows and
 * click positions match. The first page loads in replace mode. A row opens DissListCommentsUI with
 * the chosen topic.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.TopicListAdapter;
import com.cytavo.official.bean.CorpCommentRequestBean;
import com.cytavo.official.bean.ListTopicsBean;
import com.cytavo.official.bean.TopicsResponseBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A company's discussions ("corpId"), newest first; pull down reloads, pull up adds a page, a
 * row opens the discussion.
 */
public class DissListByTopicIdUI extends FeedListBaseUI<ListTopicsBean> {

	ArrayList<ListTopicsBean> topics = new ArrayList<ListTopicsBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The topics list passed here is the same instance the adapter and onItemClick use.
		ListView list = setUp(R.string.corp_discussions, 7, 20, topics);
		listView.a(new DissTopicRefreshListener(this));
		adapter = new TopicListAdapter(this, topics);
		list.setAdapter(adapter);
		// The first load uses mode 1, replacing whatever the list holds.
		loadData(listRequest, 1, true);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, DissListCommentsUI.class);
		// The whole bean is passed as "infor2", which DissListCommentsUI reads back as its topic.
		intent.putExtra("infor2", topics.get(position));
		startActivity(intent);
	}

	List<ListTopicsBean> parse(String response) {
		TopicsResponseBean bean = JsonUtil.parseTopicsResponse(response);
		// A response that fails to parse yields null rather than an empty list.
		return bean == null ? null : bean.getBaseInfoList();
	}

	/** Mode 1 replaces the list, 2 appends the page. */
	void loadData(CorpCommentRequestBean request, int mode, boolean showLoading) {
		load(ApiConfig.HOST + ApiConfig.CORP_FEED_LIST, request, mode);
	}
}

/*
 * Lists a company's reviews on top of the feed list base: onCreate sets up the list, attaches an
 * adapter and loads the first page from the company feed endpoint, and parse turns each server
 * response into rows. The adapter and onItemClick share the reviews list, so a clicked position
 * maps straight to the bean shown in that row.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.DianPinListAdapter;
import com.cytavo.official.bean.CompanyIndexBean;
import com.cytavo.official.bean.DianPingBean;
import com.cytavo.official.bean.DianpingResponseBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A company's reviews ("corpId"), newest first; a row opens the review.
 */
public class NoticDianPingListUI extends FeedListBaseUI<DianPingBean> {

	final Handler handler = new Handler();
	CompanyIndexBean companyIndex;
	ArrayList<DianPingBean> reviews = new ArrayList<DianPingBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView list = setUp(R.string.corp_reviews, 5, 50, reviews);
		adapter = new DianPinListAdapter(this, reviews, list);
		list.setAdapter(adapter);
		load(ApiConfig.HOST + ApiConfig.CORP_FEED_LIST, listRequest, 1);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, DianPinDetailUI.class);
		// The detail screen receives both the clicked bean and its position in the list.
		intent.putExtra("infor", reviews.get(position));
		intent.putExtra("index", position);
		startActivity(intent);
	}

	List<DianPingBean> parse(String response) {
		DianpingResponseBean bean = JsonUtil.parseObject(response, DianpingResponseBean.class);
		// A response that does not parse yields null rather than an empty list.
		return bean == null ? null : bean.getBaseInfoList();
	}
}

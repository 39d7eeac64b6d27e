package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.DianPinListAdapter;
import com.cytavo.official.bean.CompanyIndexBean;
import com.cytavo.official.bean.CorpCommentRequestBean;
import com.cytavo.official.bean.DianPingBean;
import com.cytavo.official.bean.DianpingResponseBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * A company's reviews ("corpId"), newest first; a row opens the review.
 */
public class NoticDianPingListUI extends BaseActivity {

	final Handler handler = new Handler();
	CompanyIndexBean companyIndex;
	CorpCommentRequestBean listRequest = new CorpCommentRequestBean();
	ArrayList<DianPingBean> reviews = new ArrayList<DianPingBean>();
	DianPinListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disslistcom);
		((TextView) findViewById(R.id.feed_title)).setText(R.string.corp_reviews);
		listRequest.corpId = getIntent().getLongExtra("corpId", 0);
		listRequest.type = 5;
		listRequest.pageSize = 50;
		listRequest.page = 1;
		ListView list = ((PullToRefreshListView) findViewById(R.id.feed_list)).getRefreshableView();
		adapter = new DianPinListAdapter(this, reviews, list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(NoticDianPingListUI.this, DianPinDetailUI.class);
				intent.putExtra("infor", reviews.get(position));
				intent.putExtra("index", position);
				startActivity(intent);
			}
		});
		NetworkManager.getInstance(this).sendRequest(ApiConfig.HOST + ApiConfig.CORP_FEED_LIST,
				JsonUtil.toJson(listRequest), new ResultCallback() {
					public void onStart() {
					}

					public void onSuccess(final String response) {
						runOnUiThread(() -> {
							DianpingResponseBean bean = JsonUtil.parseObject(response, DianpingResponseBean.class);
							if (bean != null && bean.getBaseInfoList() != null) {
								reviews.addAll(bean.getBaseInfoList());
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

package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.MianJinListAdapter;
import com.cytavo.official.bean.CorpCommentRequestBean;
import com.cytavo.official.bean.MianjinListBean;
import com.cytavo.official.bean.MianjingResponseBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;

/**
 * A company's interview experiences ("corpId"), newest first; a row opens the experience.
 */
public class MianJinListUI extends BaseActivity {

	CorpCommentRequestBean listRequest = new CorpCommentRequestBean();
	ArrayList<MianjinListBean> items = new ArrayList<MianjinListBean>();
	MianJinListAdapter adapter;
	PullToRefreshListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.disslistcom);
		((TextView) findViewById(R.id.feed_title)).setText(R.string.corp_interview_exps);
		listRequest.corpId = getIntent().getLongExtra("corpId", 0);
		listRequest.type = 8;
		listRequest.pageSize = 50;
		listRequest.page = 1;
		listView = (PullToRefreshListView) findViewById(R.id.feed_list);
		adapter = new MianJinListAdapter(this, items);
		ListView list = listView.getRefreshableView();
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MianJinListUI.this, MianJinDetailUI.class);
				intent.putExtra("informian", items.get(position));
				intent.putExtra("index", position);
				startActivity(intent);
			}
		});
		NetworkManager.getInstance(this).sendRequest(ApiConfig.BASE_URL + ApiConfig.CORP_INTERVIEW_EXP_LIST,
				JsonUtil.toJson(listRequest), new ResultCallback() {
					public void onStart() {
					}

					public void onSuccess(final String response) {
						runOnUiThread(() -> {
							MianjingResponseBean bean = JsonUtil.parseMianjingResponse(response);
							if (bean != null && bean.getBaseInfoList() != null) {
								items.addAll(bean.getBaseInfoList());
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

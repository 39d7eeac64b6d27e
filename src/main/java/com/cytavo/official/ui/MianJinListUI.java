/*
 * Lists a company's interview experiences through FeedListBaseUI. onCreate sets up the list,
 * attaches the adapter and starts the first load; parse turns each response into rows; a tapped
 * row opens MianJinDetailUI.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.MianJinListAdapter;
import com.cytavo.official.bean.MianjinListBean;
import com.cytavo.official.bean.MianjingResponseBean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.util.JsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A company's interview experiences ("corpId"), newest first; a row opens the experience.
 */
public class MianJinListUI extends FeedListBaseUI<MianjinListBean> {

	ArrayList<MianjinListBean> items = new ArrayList<MianjinListBean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ListView list = setUp(R.string.corp_interview_exps, 8, 50, items);
		// The adapter shares the items list, which the base class fills through parse.
		adapter = new MianJinListAdapter(this, items);
		list.setAdapter(adapter);
		load(ApiConfig.BASE_URL + ApiConfig.CORP_INTERVIEW_EXP_LIST, listRequest, 1);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, MianJinDetailUI.class);
		intent.putExtra("informian", items.get(position));
		// The row index goes along so the detail screen can put it back into its result on finish.
		intent.putExtra("index", position);
		startActivity(intent);
	}

	List<MianjinListBean> parse(String response) {
		MianjingResponseBean bean = JsonUtil.parseMianjingResponse(response);
		// A response that fails to parse yields null, not an empty list.
		return bean == null ? null : bean.getBaseInfoList();
	}
}

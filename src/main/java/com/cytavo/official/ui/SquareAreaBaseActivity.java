package com.cytavo.official.ui;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.GuanggaoAreaBean;
import com.cytavo.official.bean.SimpleGuanggaoBean;
import com.cytavo.official.bean.SquareAreaRequestBean;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.network.ApiConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The contents of one square partition ("squareId", title "name"): the base of
 * GuanggaoAreaActivity and ExcluysiveAreaActivity, which show them each with its own adapter.
 */
abstract class SquareAreaBaseActivity extends BaseCustomTitleActivity {

	int areaId;
	View loadingView;
	final List<SimpleGuanggaoBean> contents = new ArrayList<SimpleGuanggaoBean>();
	BaseAdapter adapter;

	/** The partition's list with adapter over contents; returns the error view, retry on its tap. */
	final View setUpArea(BaseAdapter adapter, View.OnClickListener retry) {
		this.adapter = adapter;
		setContentView(R.layout.activity_square_area);
		setTitle(getIntent().getStringExtra("name"));
		areaId = getIntent().getIntExtra("squareId", 0);
		loadingView = findViewById(R.id.square_area_loading);
		ListView listView = (ListView) findViewById(R.id.square_area_list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SquareAreaItemClickListener(this, contents));
		View errorView = findViewById(R.id.square_area_error);
		errorView.setOnClickListener(retry);
		return errorView;
	}

	/** Asks the server for the partition's contents into contents. */
	final void requestArea(View errorView) {
		SquareAreaRequestBean bean = new SquareAreaRequestBean();
		bean.squareId = areaId;
		bean.page = 1;
		bean.pageSize = 50;
		HttpRequestManager.getInstance().post(ApiConfig.squareAreaUrl, bean, GuanggaoAreaBean.class,
				null, this, new SquareAreaCallback(this, loadingView, errorView, contents, adapter));
	}
}

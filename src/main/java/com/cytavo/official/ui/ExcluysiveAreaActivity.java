package com.cytavo.official.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.ActivityAreaAdapter;
import com.cytavo.official.bean.GuanggaoAreaBean;
import com.cytavo.official.bean.SimpleGuanggaoBean;
import com.cytavo.official.bean.SquareAreaRequestBean;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.network.ApiConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 专属分区: the contents of one square partition ("squareId", title "name") as rows.
 */
public class ExcluysiveAreaActivity extends BaseCustomTitleActivity {

	int areaId;
	View loadingView;
	View failView;
	List<SimpleGuanggaoBean> contents = new ArrayList<SimpleGuanggaoBean>();
	ActivityAreaAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_square_area);
		setTitle(getIntent().getStringExtra("name"));
		areaId = getIntent().getIntExtra("squareId", 0);

		loadingView = findViewById(R.id.square_area_loading);
		failView = findViewById(R.id.square_area_error);
		failView.setOnClickListener(new ExclusiveAreaClickListener(this));
		ListView listView = (ListView) findViewById(R.id.square_area_list);
		adapter = new ActivityAreaAdapter(this, contents);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SquareAreaItemClickListener(this, contents));
		expand(areaId);
	}

	void expand(int areaId) {
		SquareAreaRequestBean bean = new SquareAreaRequestBean();
		bean.squareId = areaId;
		bean.page = 1;
		bean.pageSize = 50;
		HttpRequestManager.getInstance().post(ApiConfig.squareAreaUrl, bean, GuanggaoAreaBean.class,
				null, this, new SquareAreaCallback(this, loadingView, failView, contents, adapter));
	}
}

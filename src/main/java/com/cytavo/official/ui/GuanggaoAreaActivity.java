package com.cytavo.official.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.GuanggaoAreaAdapter;
import com.cytavo.official.bean.GuanggaoAreaBean;
import com.cytavo.official.bean.SimpleGuanggaoBean;
import com.cytavo.official.bean.SquareAreaRequestBean;
import com.cytavo.official.http.HttpRequestManager;
import com.cytavo.official.network.ApiConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告分区: the contents of one square partition ("squareId", title "name") as picture cards.
 */
public class GuanggaoAreaActivity extends BaseCustomTitleActivity {

	int areaId;
	View loadingView;
	View errorView;
	List<SimpleGuanggaoBean> guanggaos = new ArrayList<SimpleGuanggaoBean>();
	GuanggaoAreaAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_square_area);
		setTitle(getIntent().getStringExtra("name"));
		areaId = getIntent().getIntExtra("squareId", 0);

		loadingView = findViewById(R.id.square_area_loading);
		errorView = findViewById(R.id.square_area_error);
		errorView.setOnClickListener(new ShowAreaAdClickListener(this));
		ListView listView = (ListView) findViewById(R.id.square_area_list);
		adapter = new GuanggaoAreaAdapter(this, guanggaos);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SquareAreaItemClickListener(this, guanggaos));
		loadData(areaId);
	}

	void loadData(int areaId) {
		SquareAreaRequestBean bean = new SquareAreaRequestBean();
		bean.squareId = areaId;
		bean.page = 1;
		bean.pageSize = 50;
		HttpRequestManager.getInstance().post(ApiConfig.squareAreaUrl, bean, GuanggaoAreaBean.class,
				null, this, new SquareAreaCallback(this, loadingView, errorView, guanggaos, adapter));
	}
}

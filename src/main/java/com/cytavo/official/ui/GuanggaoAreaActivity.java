package com.cytavo.official.ui;

import android.os.Bundle;
import android.view.View;

import com.cytavo.official.adapters.GuanggaoAreaAdapter;
import com.cytavo.official.bean.SimpleGuanggaoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告分区: the contents of one square partition as picture cards.
 */
public class GuanggaoAreaActivity extends SquareAreaBaseActivity {

	View errorView;
	List<SimpleGuanggaoBean> guanggaos = new ArrayList<SimpleGuanggaoBean>();
	GuanggaoAreaAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new GuanggaoAreaAdapter(this, guanggaos);
		errorView = setUpArea(guanggaos, adapter);
		errorView.setOnClickListener(new ShowAreaAdClickListener(this));
		loadData(areaId);
	}

	void loadData(int areaId) {
		requestArea(errorView, guanggaos, adapter);
	}
}

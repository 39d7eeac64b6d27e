package com.cytavo.official.ui;

import android.os.Bundle;
import android.view.View;

import com.cytavo.official.adapters.ActivityAreaAdapter;
import com.cytavo.official.bean.SimpleGuanggaoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 专属分区: the contents of one square partition as rows.
 */
public class ExcluysiveAreaActivity extends SquareAreaBaseActivity {

	View failView;
	List<SimpleGuanggaoBean> contents = new ArrayList<SimpleGuanggaoBean>();
	ActivityAreaAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new ActivityAreaAdapter(this, contents);
		failView = setUpArea(contents, adapter);
		failView.setOnClickListener(new ExclusiveAreaClickListener(this));
		expand(areaId);
	}

	void expand(int areaId) {
		requestArea(failView, contents, adapter);
	}
}

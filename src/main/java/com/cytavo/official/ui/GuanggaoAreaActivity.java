/*
 * Builds the shared area screen of SquareAreaBaseActivity with a GuanggaoAreaAdapter over its
 * contents and an ad click listener. It keeps the error view that setUpArea returns and then
 * requests the area's contents with it.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.view.View;

import com.cytavo.official.adapters.GuanggaoAreaAdapter;

/**
 * 广告分区: the contents of one square partition as picture cards.
 */
public class GuanggaoAreaActivity extends SquareAreaBaseActivity {

	View errorView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		errorView = setUpArea(new GuanggaoAreaAdapter(this, contents), new ShowAreaAdClickListener(this));
		loadData(areaId);
	}

	void loadData(int areaId) {
		requestArea(errorView);
	}
}

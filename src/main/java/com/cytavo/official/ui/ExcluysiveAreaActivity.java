/*
 * Shows one square partition's contents as rows: setUpArea binds an ActivityAreaAdapter and a
 * click listener and returns the fail view, which expand passes to requestArea.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.view.View;

import com.cytavo.official.adapters.ActivityAreaAdapter;

/**
 * 专属分区: the contents of one square partition as rows.
 */
public class ExcluysiveAreaActivity extends SquareAreaBaseActivity {

	View failView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		failView = setUpArea(new ActivityAreaAdapter(this, contents), new ExclusiveAreaClickListener(this));
		expand(areaId);
	}

	void expand(int areaId) {
		requestArea(failView);
	}
}

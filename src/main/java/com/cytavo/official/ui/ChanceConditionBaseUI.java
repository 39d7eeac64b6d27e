package com.cytavo.official.ui;

import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.cytavo.lbs.R;

/**
 * What the two card condition screens share: the full-time, internship and part-time tabs, and
 * the texts that open their pickers.
 */
abstract class ChanceConditionBaseUI extends BaseActivity {

	TabHost tabHost;

	/** Shows the layout and its three tabs; the listener hears tab switches after the first. */
	void setUpTabs(int layout, int tabs, int fullTime, int internship, int partTime,
			TabHost.OnTabChangeListener listener) {
		setContentView(layout);
		tabHost = (TabHost) findViewById(tabs);
		tabHost.setup();
		addTab("quanzhi", R.string.gouda_full_time, fullTime);
		addTab("shixi", R.string.gouda_internship, internship);
		addTab("jianzhi", R.string.gouda_part_time, partTime);
		tabHost.setOnTabChangedListener(listener);
	}

	private void addTab(String tag, int title, int content) {
		tabHost.addTab(tabHost.newTabSpec(tag).setIndicator(getString(title)).setContent(content));
	}

	/** The one of the three that belongs to the current tab. */
	<T> T byTab(T fullTime, T internship, T partTime) {
		String tag = tabHost.getCurrentTabTag();
		return "shixi".equals(tag) ? internship : "jianzhi".equals(tag) ? partTime : fullTime;
	}

	/** The text with this id, which opens its picker on a click. */
	TextView picker(int id, View.OnClickListener listener) {
		TextView text = (TextView) findViewById(id);
		text.setOnClickListener(listener);
		return text;
	}
}

/*
 * Lists the saved meet-people filters from AppPrefs, one row per filter, and rebuilds the rows on
 * every resume so a filter saved on another screen shows on return. Each row's title joins the
 * filter's non-blank parameter values. Each row and its delete button get listeners that hold the
 * filter or its index. A broadcast receiver stays registered from onCreate to onDestroy.
 */
package com.cytavo.official.ui;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.DashanFilterInfoHistoryBean;
import com.cytavo.official.database.AppPrefs;

import java.util.Map;

/**
 * The meet-people filters used before: a row finds its members again, delete drops it, edit and
 * refine open the filter.
 */
public class DashanFilterHistoryUI extends BaseActivity {

	DashanFilterInfoHistoryBean historyBean;
	ViewGroup historyList;
	DashanFilterHistoryFinishReceiver finishReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chance_filter_history);
		((TextView) findViewById(R.id.filter_history_title_bar)).setText(R.string.dashan_filter_history);
		historyList = (ViewGroup) findViewById(R.id.filter_history_list);
		findViewById(R.id.filter_history_new).setOnClickListener(new DashanFilterHistoryEditClick(this));
		findViewById(R.id.filter_history_modify).setOnClickListener(new DashanFilterHistoryRefineClick(this));
		finishReceiver = new DashanFilterHistoryFinishReceiver(this);
		registerReceiver(finishReceiver, new IntentFilter("to_message_fragemt_action"));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read again on each resume rather than once in onCreate, since DashanFilterUI.saveHistory
		// writes new entries to the same prefs.
		historyBean = AppPrefs.getInstance(this).getDashanFilterHistory();
		refreshList();
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(finishReceiver);
		super.onDestroy();
	}

	void refreshList() {
		// Cleared first, so a second refresh does not append duplicate rows.
		historyList.removeAllViews();
		if (historyBean == null || historyBean.filterInfos == null) {
			return;
		}
		for (int i = 0; i < historyBean.filterInfos.size(); i++) {
			View row = LayoutInflater.from(this).inflate(R.layout.item_chance_filter_history, historyList, false);
			StringBuilder title = new StringBuilder();
			for (Map<String, String> params : historyBean.filterInfos.get(i).paramList) {
				for (String value : params.values()) {
					// Skips null values, empty values and the literal text "null". For example,
					// the values "Beijing", "null" and "Java" give the title "Beijing · Java".
					if (value != null && !"null".equals(value) && value.length() > 0) {
						title.append(title.length() > 0 ? " · " : "").append(value);
					}
				}
			}
			((TextView) row.findViewById(R.id.filter_history_title)).setText(title);
			row.setOnClickListener(new DashanFilterHistoryItemClick(this, historyBean.filterInfos.get(i)));
			// The delete listener gets the row's index in filterInfos, while the row click above
			// gets the filter bean itself.
			row.findViewById(R.id.filter_history_delete).setOnClickListener(new DashanFilterHistoryDeleteClick(this, i));
			historyList.addView(row);
		}
	}
}

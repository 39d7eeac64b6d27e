/*
 * Lists the card filters stored in AppPrefs as one inflated row per filter, titled by
 * ChanceSwitchFilterUI.getFilterTitle, with click and delete listeners bound to that filter and
 * its index. The history is re-read and the rows rebuilt in every onResume, so changes made on
 * screens opened from here show when the user comes back.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.ChanceFilterInfoHistoryBean;
import com.cytavo.official.database.AppPrefs;

/**
 * The card filters used before (kept on the phone): a row opens its cards, its delete button drops
 * it; new and modify open the conditions.
 */
public class ChanceFilterHistoryUI extends BaseActivity {

	ChanceFilterInfoHistoryBean filterHistory;
	ViewGroup historyList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chance_filter_history);
		historyList = (ViewGroup) findViewById(R.id.filter_history_list);
		findViewById(R.id.filter_history_new).setOnClickListener(new ChanceFilterHistoryNewClickListener(this));
		findViewById(R.id.filter_history_modify).setOnClickListener(new ChanceFilterHistoryModifyClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		filterHistory = AppPrefs.getInstance(this).getChanceFilterHistory();
		refreshHistoryList();
	}

	/**
	 * Clears the rows before adding, so calling it again never duplicates them; a null history or
	 * a null list leaves the list empty.
	 */
	void refreshHistoryList() {
		historyList.removeAllViews();
		if (filterHistory == null || filterHistory.filterInfos == null) {
			return;
		}
		for (int i = 0; i < filterHistory.filterInfos.size(); i++) {
			View row = LayoutInflater.from(this).inflate(R.layout.item_chance_filter_history, historyList, false);
			((TextView) row.findViewById(R.id.filter_history_title))
					.setText(ChanceSwitchFilterUI.getFilterTitle(filterHistory.filterInfos.get(i)));
			row.setOnClickListener(new ChanceFilterHistoryItemClickListener(this, filterHistory.filterInfos.get(i)));
			// The delete listener keeps the index i from this pass, so after filterInfos changes
			// the rows must be rebuilt for the indexes to match again.
			row.findViewById(R.id.filter_history_delete).setOnClickListener(
					new ChanceFilterHistoryDeleteClickListener(this, i));
			historyList.addView(row);
		}
	}
}

/*
 * The internship counterpart of the full-time list: the same JobFilterBaseUI wiring through
 * setUpList, with cachedPracticeList, and page 1 is requested as soon as the views exist. Only the
 * layout and view ids and the intern flag, true here, differ.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.bean.SearchPostion2Bean;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;

import java.util.ArrayList;

/**
 * Internships, newest first, a page at a time.
 */
public class PracticefilterUI extends JobFilterBaseUI {

	ArrayList<SearchPostion2Bean> practiceList;
	ArrayList<SearchPostion2Bean> cachedPracticeList = new ArrayList<SearchPostion2Bean>();
	View errorLayoutView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		errorLayoutView = setUpList(R.layout.activity_practice_filter, R.id.practice_filter_error,
				R.id.practice_filter_error_text, R.id.practice_filter_list, R.string.practice_filter_empty,
				cachedPracticeList);
		findViewById(R.id.practice_filter_back).setOnClickListener(new PracticefilterUIBackClickListener(this));
		load(1);
	}

	@Override
	void load(int page) {
		this.page = page;
		String json = "{\"intern\":true,\"page\":" + page + ",\"pageSize\":" + PAGE_SIZE + "}";
		// page == 1 tells the callback this is a first load; every later page passes false.
		NetworkManager.getInstance(this).sendRequest(ApiConfig.BASE_URL + LIST_PATH, json,
				new PracticefilterUIResponseCallback(this, this, true, page == 1));
	}

	@Override
	ArrayList<SearchPostion2Bean> pageRows() {
		return practiceList;
	}

	@Override
	Runnable scrollTo(int first) {
		// Zero selects scrolling to the top, and any other first row selects a scroll to that
		// position.
		return first == 0 ? new PracticefilterUIScrollToTopRunnable(this) : new PracticefilterUIScrollToPositionRunnable(this, first);
	}
}

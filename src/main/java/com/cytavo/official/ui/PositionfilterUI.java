/*
 * Lists full-time postings on the shared JobFilterBaseUI list: onCreate gives setUpList its
 * layout, view and empty-text ids and cachedPositionList, then requests page 1. Each load posts a
 * body with intern set to false, and pageRows and scrollTo are the hooks this subclass supplies.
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
 * Full-time positions, newest first, a page at a time.
 */
public class PositionfilterUI extends JobFilterBaseUI {

	ArrayList<SearchPostion2Bean> positionList;
	ArrayList<SearchPostion2Bean> cachedPositionList = new ArrayList<SearchPostion2Bean>();
	View errorLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		errorLayout = setUpList(R.layout.activity_position_filter, R.id.position_filter_error,
				R.id.position_filter_error_text, R.id.position_filter_list, R.string.position_filter_empty,
				cachedPositionList);
		findViewById(R.id.position_filter_back).setOnClickListener(new PositionfilterUIBackClickListener(this));
		load(1);
	}

	@Override
	void load(int page) {
		this.page = page;
		// For page 3 the body reads {"intern":false,"page":3,"pageSize":N}, N being the inherited
		// PAGE_SIZE.
		String json = "{\"intern\":false,\"page\":" + page + ",\"pageSize\":" + PAGE_SIZE + "}";
		NetworkManager.getInstance(this).sendRequest(ApiConfig.BASE_URL + LIST_PATH, json,
				new PositionfilterUIResponseCallback(this, this, true, page == 1));
	}

	@Override
	ArrayList<SearchPostion2Bean> pageRows() {
		return positionList;
	}

	@Override
	Runnable scrollTo(int first) {
		// Index 0 takes the scroll-to-top runnable; any other index, such as 20, takes one that
		// scrolls to that row.
		return first == 0 ? new PositionfilterUIScrollToTopRunnable(this) : new PositionfilterUIScrollToPositionRunnable(this, first);
	}
}

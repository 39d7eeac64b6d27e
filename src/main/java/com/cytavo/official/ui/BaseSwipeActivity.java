package com.cytavo.official.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TabWidget;

import com.cytavo.lbs.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

/**
 * Pages through a list of fragments (one detail page each) with a dot indicator above. Pull down
 * rebuilds the current page, pull up asks the list that opened the pages for its next page
 * (LoadNextEvent, matched on currentClassName). Swipe-back works on the first page only, so it
 * doesn't fight the pager. Opened with the extras "classname" (the list's class) and "clickIndex".
 */
public abstract class BaseSwipeActivity extends BaseActivity {

	public ArrayList<Object> fragments = new ArrayList<Object>();
	public int currentIndex;
	public String currentClassName;
	/**
	 * 0 announces a pending invite success on every page change.
	 */
	public int swipeType;

	TabWidget tabIndicator;
	PullToRefreshBase<ViewPager> refreshViewPager;
	ViewPager viewPager;
	SwipePagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base_swipe);
		currentClassName = getIntent().getStringExtra("classname");
		currentIndex = getIntent().getIntExtra("clickIndex", 0);

		tabIndicator = (TabWidget) findViewById(R.id.swipe_tab_indicator);
		refreshViewPager = (PullToRefreshBase<ViewPager>) findViewById(R.id.swipe_refresh_pager);
		refreshViewPager.setOnRefreshListener(new PullRefreshListener3(this));
		viewPager = refreshViewPager.getRefreshableView();
		pagerAdapter = new SwipePagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
	}

	/**
	 * Shows the pages in fragments, one indicator dot each, and opens the page at currentIndex.
	 */
	protected void setupPages() {
		pagerAdapter.notifyDataSetChanged();
		tabIndicator.removeAllViews();
		for (int i = 0; i < fragments.size(); i++) {
			View dot = getLayoutInflater().inflate(R.layout.item_swipe_indicator, tabIndicator, false);
			tabIndicator.addView(dot);
		}
		tabIndicator.setVisibility(fragments.size() > 1 ? View.VISIBLE : View.GONE);
		viewPager.setCurrentItem(currentIndex, false);
		tabIndicator.setCurrentTab(currentIndex);
		onCurrentIndexChanged();
	}

	public void onCurrentIndexChanged() {
		setSwipeBackEnable(currentIndex == 0);
	}

	/**
	 * The adapter rebuilds every page on a data change; the pull ends once that is posted.
	 */
	public void refreshCurrentPage() {
		pagerAdapter.notifyDataSetChanged();
		mHandler.post(new RefreshRunnable(this));
	}
}

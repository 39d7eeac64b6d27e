package com.cytavo.official.ui;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.HomePagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Tabs over a pager of fragments, tab i (tag tabTags[i]) for page i: the base of
 * ApplyBackListStudentActivity and MyAppraiseActivity.
 */
abstract class PagerTabsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

	List<String> tabTags;
	ViewPager viewPager;
	TabHost tabHost;

	/** One tab per tag with its title over the pager's fragments; tabListener turns the pager. */
	final void setUpTabs(int tabHostId, int pagerId, List<String> tags, int[] titles,
			TabHost.OnTabChangeListener tabListener, Fragment... fragments) {
		tabTags = tags;
		tabHost = (TabHost) findViewById(tabHostId);
		tabHost.setup();
		for (int i = 0; i < tabTags.size(); i++) {
			View indicator = LayoutInflater.from(this).inflate(R.layout.indicator_title_tab, null);
			((TextView) indicator.findViewById(R.id.tvType)).setText(titles[i]);
			tabHost.addTab(tabHost.newTabSpec(tabTags.get(i)).setIndicator(indicator)
					.setContent(new EmptyTabContentFactory(this)));
		}
		viewPager = (ViewPager) findViewById(pagerId);
		viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), Arrays.asList(fragments)));
		viewPager.setOnPageChangeListener(this);
		tabHost.setOnTabChangedListener(tabListener);
	}

	@Override
	public void onPageSelected(int position) {
		tabHost.setCurrentTab(position);
	}

	@Override
	public void onPageScrolled(int position, float offset, int offsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}

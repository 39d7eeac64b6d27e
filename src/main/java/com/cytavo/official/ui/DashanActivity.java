/*
 * Shows one of two lists of people, each in its own fragment inside one content area, switched by
 * two custom tab views over a TabHost whose tabs both point at one empty view. onCreate builds the
 * tabs and shows the accost list. onTabChanged adds a list the first time its tag is chosen and
 * afterwards only shows or hides fragments, so each list keeps its data and scroll position.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;

import com.cytavo.lbs.R;
import com.cytavo.official.fragments.DashanInterestedInMeListFragment;
import com.cytavo.official.fragments.DashanSuccessListFragment;

/**
 * Two meet-people lists: accost success and who is interested in me.
 */
public class DashanActivity extends BaseActivity implements TabHost.OnTabChangeListener {

	/**
	 * Serves both as the TabHost tab tag and as the fragment tag, so findFragmentByTag in
	 * onTabChanged finds a list by its tab's name.
	 */
	static final String TAB_ACCOST = "accost_success";

	static final String TAB_INTERESTED = "interested_in_me";

	TabHost tabHost;

	View accostTab;

	View interestedTab;

	View accostIndicator;

	View interestedIndicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dashan);
		findViewById(R.id.dashan_back).setOnClickListener(new BackClickListener2(this));
		accostTab = findViewById(R.id.dashan_tab_accost);
		interestedTab = findViewById(R.id.dashan_tab_interested);
		accostIndicator = findViewById(R.id.dashan_indicator_accost);
		interestedIndicator = findViewById(R.id.dashan_indicator_interested);
		accostTab.setOnClickListener(new DashanActivityTabAccostClick(this));
		interestedTab.setOnClickListener(new DashanActivityTabInterestedClick(this));

		tabHost = (TabHost) findViewById(R.id.dashan_tab_host);
		// setup() must come before addTab because this TabHost comes from a layout rather than a
		// TabActivity.
		tabHost.setup();
		tabHost.addTab(tabHost.newTabSpec(TAB_ACCOST).setIndicator(TAB_ACCOST).setContent(R.id.dashan_tab_empty));
		tabHost.addTab(tabHost.newTabSpec(TAB_INTERESTED).setIndicator(TAB_INTERESTED).setContent(R.id.dashan_tab_empty));
		tabHost.setOnTabChangedListener(this);
		// Runs the accost tab view's own click listener as if it were tapped. The tab host already
		// starts on accost, its first tab, so no change event fires, and the next line shows that
		// list directly.
		accostTab.performClick();
		onTabChanged(TAB_ACCOST);
	}

	/**
	 * Shows the tag's list, created on first use; the other is hidden and keeps its state.
	 */
	@Override
	public void onTabChanged(String tag) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		Fragment shown = fm.findFragmentByTag(tag);
		Fragment other = fm.findFragmentByTag(TAB_ACCOST.equals(tag) ? TAB_INTERESTED : TAB_ACCOST);
		if (shown == null) {
			shown = TAB_ACCOST.equals(tag) ? new DashanSuccessListFragment() : new DashanInterestedInMeListFragment();
			ft.add(R.id.dashan_content, shown, tag);
		} else {
			ft.show(shown);
		}
		if (other != null) {
			ft.hide(other);
		}
		ft.commit();
		// Runs the commit at once, so a quick second change finds the fragment just added by its
		// tag instead of adding another.
		fm.executePendingTransactions();
	}
}

package com.cytavo.official.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.cytavo.lbs.R;

/**
 * The invitations received, in tabs: school projects (currentType 0), career talks (1) and jobs
 * (2). Each tab's list is created on first use and kept.
 */
public class InviteActivityNew extends BaseActivity implements TabHost.OnTabChangeListener {

	static final String[] TAGS = { "project", "talk", "position" };

	static final int[] TITLES = { R.string.invite_tab_project, R.string.invite_tab_talk, R.string.invite_tab_position };

	/** By name: the job tab's list opens the job detail. */
	static final String[] FRAGMENTS = { "com.cytavo.official.fragments.InviteProjectFragment",
			"com.cytavo.official.fragments.InviteTalkFragment", "com.cytavo.official.fragments.InvitePositionFragment" };

	TabHost tabHost;
	TextView[] tabTitles = new TextView[TAGS.length];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite);
		findViewById(R.id.invite_back).setOnClickListener(new InviteActivityNewBackClickListener(this));
		tabHost = (TabHost) findViewById(R.id.invite_tab_host);
		tabHost.setup();
		for (int i = 0; i < TAGS.length; i++) {
			View indicator = LayoutInflater.from(this).inflate(R.layout.indicator_title_tab, null);
			tabTitles[i] = (TextView) indicator.findViewById(R.id.tvType);
			tabTitles[i].setText(TITLES[i]);
			tabHost.addTab(tabHost.newTabSpec(TAGS[i]).setIndicator(indicator).setContent(new EmptyTabContentFactory(this)));
		}
		int current = getIntent().getIntExtra("currentType", 0);
		tabHost.setOnTabChangedListener(this);
		tabHost.setCurrentTab(current);
		onTabChanged(TAGS[current]);
	}

	/**
	 * Shows the tag's list, created on first use; the others are hidden and keep their state.
	 */
	@Override
	public void onTabChanged(String tag) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		for (int i = 0; i < TAGS.length; i++) {
			Fragment f = fm.findFragmentByTag(TAGS[i]);
			if (TAGS[i].equals(tag)) {
				if (f == null) {
					ft.add(R.id.invite_content, Fragment.instantiate(this, FRAGMENTS[i]), tag);
				} else {
					ft.show(f);
				}
			} else if (f != null) {
				ft.hide(f);
			}
		}
		ft.commit();
		fm.executePendingTransactions();
	}
}

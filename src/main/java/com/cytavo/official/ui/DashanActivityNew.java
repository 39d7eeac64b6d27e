package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.eventbus.IntentToDashanTabEvent;
import com.cytavo.official.fragments.DashanBothInterestedListFragment;
import com.cytavo.official.fragments.DashanInterestedInMeListFragment;
import com.cytavo.official.fragments.DashanInterestedListFragment;

import de.greenrobot.event.EventBus;

/**
 * The meet-people lists in tabs: who is interested in me (currentType 1), whom I am interested
 * in (2), interested both ways (4). Opened from a push, it opens the main screen when closed.
 */
public class DashanActivityNew extends BaseActivity implements TabHost.OnTabChangeListener {

	static final String[] TAGS = { "interested_in_me", "my_feelings", "both_interested" };

	static final int[] TYPES = { 1, 2, 4 };

	static final int[] TITLES = { R.string.dashan_tab_interested_in_me, R.string.dashan_tab_my_feelings,
			R.string.dashan_tab_both_interested };

	static final Class<?>[] FRAGMENTS = { DashanInterestedInMeListFragment.class,
			DashanInterestedListFragment.class, DashanBothInterestedListFragment.class };

	/**
	 * No main screen is running (opened from a notification): closing opens it.
	 */
	boolean startMain;

	TabHost tabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dashan_new);
		startMain = NewCytavoOfficialMainActivity.getInstance() == null;
		findViewById(R.id.dashan_new_close).setOnClickListener(new DashanActivityNewCloseClick(this));
		EventBus.getDefault().register(this);

		tabHost = (TabHost) findViewById(R.id.dashan_new_tab_host);
		tabHost.setup();
		int current = 0;
		for (int i = 0; i < TAGS.length; i++) {
			View indicator = LayoutInflater.from(this).inflate(R.layout.indicator_title_tab, null);
			((TextView) indicator.findViewById(R.id.tvType)).setText(TITLES[i]);
			tabHost.addTab(tabHost.newTabSpec(TAGS[i]).setIndicator(indicator).setContent(R.id.dashan_new_tab_empty));
			if (TYPES[i] == getIntent().getIntExtra("currentType", 1)) {
				current = i;
			}
		}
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
					ft.add(R.id.dashan_new_content, Fragment.instantiate(this, FRAGMENTS[i].getName()), tag);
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

	/**
	 * An empty list's button: go to the main screen's meet-people tab.
	 */
	public void onEventMainThread(IntentToDashanTabEvent event) {
		Intent intent = new Intent(this, NewCytavoOfficialMainActivity.class);
		intent.putExtra("mIndex", 2);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}
}

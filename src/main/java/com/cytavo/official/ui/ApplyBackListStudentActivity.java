package com.cytavo.official.ui;

import android.os.Bundle;

import com.cytavo.lbs.R;
import com.cytavo.official.fragments.AppliesNormalFragment;
import com.cytavo.official.fragments.AppliesOnlineFragment;

import java.util.Arrays;

/**
 * A student's application records in two tabs: applications made here (with the employers'
 * feedback) and online applications. The extra "index" picks the tab shown first.
 */
public class ApplyBackListStudentActivity extends PagerTabsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_applyback_student);
		findViewById(R.id.applyback_back).setOnClickListener(new ApplyBackListStudentBackListener(this));
		setUpTabs(R.id.applyback_tab_host, R.id.applyback_pager, Arrays.asList("applies", "online"),
				new int[] { R.string.applyback_tab_applies, R.string.applyback_tab_online },
				new ApplyBackListStudentTabListener(this), new AppliesNormalFragment(), new AppliesOnlineFragment());
		tabHost.setCurrentTab(getIntent().getIntExtra("index", 0));
	}
}

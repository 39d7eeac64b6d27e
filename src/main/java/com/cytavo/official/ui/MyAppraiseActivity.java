package com.cytavo.official.ui;

import android.os.Bundle;

import com.cytavo.lbs.R;
import com.cytavo.official.fragments.MyAppraiseFragment;
import com.cytavo.official.fragments.MyReceivedFragment;

import java.util.Arrays;

/**
 * My evaluations: the ones I received and the ones I gave, one tab each over a pager.
 */
public class MyAppraiseActivity extends PagerTabsActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_appraise);
		findViewById(R.id.my_appraise_back).setOnClickListener(new BackPressClickListener(this));
		setUpTabs(R.id.my_appraise_tab_host, R.id.my_appraise_pager, Arrays.asList("received", "given"),
				new int[] { R.string.my_appraise_tab_received, R.string.my_appraise_tab_given },
				new AppraiseTabChangeListener(this), new MyReceivedFragment(), new MyAppraiseFragment());
	}
}

package com.cytavo.official.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.adapters.HomePagerAdapter;
import com.cytavo.official.fragments.AppliesNormalFragment;
import com.cytavo.official.fragments.AppliesOnlineFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A student's application records in two tabs: applications made here (with the employers'
 * feedback) and online applications. The extra "index" picks the tab shown first.
 */
public class ApplyBackListStudentActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

	List<String> tabTags = Arrays.asList("applies", "online");
	ViewPager viewPager;
	TabHost tabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_applyback_student);
		findViewById(R.id.applyback_back).setOnClickListener(new ApplyBackListStudentBackListener(this));
		int[] titles = { R.string.applyback_tab_applies, R.string.applyback_tab_online };
		tabHost = (TabHost) findViewById(R.id.applyback_tab_host);
		tabHost.setup();
		for (int i = 0; i < tabTags.size(); i++) {
			View indicator = LayoutInflater.from(this).inflate(R.layout.indicator_title_tab, null);
			((TextView) indicator.findViewById(R.id.tvType)).setText(titles[i]);
			tabHost.addTab(tabHost.newTabSpec(tabTags.get(i)).setIndicator(indicator)
					.setContent(new EmptyTabContentFactory(this)));
		}
		List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new AppliesNormalFragment());
		fragments.add(new AppliesOnlineFragment());
		viewPager = (ViewPager) findViewById(R.id.applyback_pager);
		viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), fragments));
		viewPager.setOnPageChangeListener(this);
		tabHost.setOnTabChangedListener(new ApplyBackListStudentTabListener(this));
		tabHost.setCurrentTab(getIntent().getIntExtra("index", 0));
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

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
import com.cytavo.official.fragments.MyAppraiseFragment;
import com.cytavo.official.fragments.MyReceivedFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * My evaluations: the ones I received and the ones I gave, one tab each over a pager.
 */
public class MyAppraiseActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

	List<String> tabTags = Arrays.asList("received", "given");
	ViewPager viewPager;
	TabHost tabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_appraise);
		findViewById(R.id.my_appraise_back).setOnClickListener(new BackPressClickListener(this));
		int[] titles = { R.string.my_appraise_tab_received, R.string.my_appraise_tab_given };
		tabHost = (TabHost) findViewById(R.id.my_appraise_tab_host);
		tabHost.setup();
		for (int i = 0; i < tabTags.size(); i++) {
			View indicator = LayoutInflater.from(this).inflate(R.layout.indicator_title_tab, null);
			((TextView) indicator.findViewById(R.id.tvType)).setText(titles[i]);
			tabHost.addTab(tabHost.newTabSpec(tabTags.get(i)).setIndicator(indicator)
					.setContent(new EmptyTabContentFactory(this)));
		}
		List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new MyReceivedFragment());
		fragments.add(new MyAppraiseFragment());
		viewPager = (ViewPager) findViewById(R.id.my_appraise_pager);
		viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager(), fragments));
		viewPager.setOnPageChangeListener(this);
		tabHost.setOnTabChangedListener(new AppraiseTabChangeListener(this));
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

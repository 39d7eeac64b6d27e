/*
 * Holds the guide's page data and opens the target screen. The pager gets its pages from
 * GuidePagerAdapter, and GuidePageChangeListener toggles startButton. Both the skip and start
 * listeners end in finishGuide.
 */
package com.cytavo.official.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cytavo.lbs.R;

/**
 * The intro pages shown on the first start. Skip, or Start on the last page, opens guideTarget
 * (the main screen) and closes the guide.
 */
public class GuideActivity extends Activity {

	/**
	 * PAGE_IMAGES and PAGE_TEXTS are parallel, so index i pairs a picture with its text; both must
	 * keep the same length.
	 */
	static final int[] PAGE_IMAGES = { R.drawable.guide_pic_01, R.drawable.guide_pic_02,
			R.drawable.guide_pic_03, R.drawable.guide_pic_04, R.drawable.guide_pic_05 };
	static final int[] PAGE_TEXTS = { R.string.app_shell_guide_page1, R.string.app_shell_guide_page2,
			R.string.app_shell_guide_page3, R.string.app_shell_guide_page4, R.string.app_shell_guide_page5 };

	Class<?> guideTarget = NewCytavoOfficialMainActivity.class;
	View startButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		ViewPager pager = (ViewPager) findViewById(R.id.guide_pager);
		startButton = findViewById(R.id.guide_start);
		pager.setAdapter(new GuidePagerAdapter(this));
		pager.setOnPageChangeListener(new GuidePageChangeListener(this));
		findViewById(R.id.guide_skip).setOnClickListener(new GuideSkipClickListener(this));
		startButton.setOnClickListener(new GuideStartClickListener(this));
	}

	/**
	 * finish() follows startActivity, so Back from the target does not return to the guide.
	 */
	void finishGuide(Class<?> target) {
		startActivity(new Intent(this, target));
		finish();
	}
}

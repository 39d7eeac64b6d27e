/*
 * Puts every subclass layout under a shared title bar with a back button. onCreate installs the
 * bar through super.setContentView, and the overridden setContentView then inflates layouts into
 * the content area. Subclasses must therefore call it only after super.onCreate. Title changes are
 * copied into the bar's text.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytavo.lbs.R;

/**
 * A screen under a title bar: a back button and the activity's title. setContentView fills the
 * area below the bar.
 */
public abstract class BaseCustomTitleActivity extends BaseActivity {

	private TextView titleText;
	private ViewGroup contentContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.activity_custom_title);
		titleText = (TextView) findViewById(R.id.custom_title_text);
		contentContainer = (ViewGroup) findViewById(R.id.custom_title_content);
		findViewById(R.id.custom_title_back).setOnClickListener(
				new BaseCustomTitleBackListener(this));
		titleText.setText(getTitle());
	}

	@Override
	public void setContentView(int layoutResID) {
		// Replaces any earlier content instead of stacking layouts.
		contentContainer.removeAllViews();
		getLayoutInflater().inflate(layoutResID, contentContainer, true);
	}

	@Override
	protected void onTitleChanged(CharSequence title, int color) {
		super.onTitleChanged(title, color);
		// Guards calls made before onCreate has found the title view.
		if (titleText != null) {
			titleText.setText(title);
		}
	}
}

/*
 * Hosts CustomSubcribedFragment for the "type" extra and sets the title to match. Each known type
 * constant gets its own string, and any other value, including a missing extra, falls back to the
 * signed-talks title.
 */
package com.cytavo.official.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.cytavo.lbs.R;
import com.cytavo.official.fragments.CustomSubcribedFragment;

/**
 * Custom career-talk subscriptions: hosts CustomSubcribedFragment for the intent's "type"
 * (signed-up talks, subscribed talks or subscribed campus projects).
 */
public class CustomSubcribedActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_subscribed);
		String type = getIntent().getStringExtra("type");
		TextView title = (TextView) findViewById(R.id.custom_subscribed_title);
		// Calling equals on the constant keeps a null type from throwing; a null type reaches the
		// else branch.
		if (CustomSubcribedFragment.TYPE_XIAOZHAO.equals(type)) {
			title.setText(R.string.custom_subscribed_xiaozhao);
		} else if (CustomSubcribedFragment.TYPE_XUANJIANGHUI_SUBSCRIBED.equals(type)) {
			title.setText(R.string.custom_subscribed_talks);
		} else {
			title.setText(R.string.campus_entry_signed_talks);
		}
		findViewById(R.id.custom_subscribed_back).setOnClickListener(new CustomSubcribedBackClickListener(this));
		// After a recreation the fragment manager restores the fragment, so adding it again would
		// stack a duplicate.
		if (savedInstanceState == null) {
			CustomSubcribedFragment fragment = new CustomSubcribedFragment();
			Bundle args = new Bundle();
			args.putString("type", type);
			fragment.setArguments(args);
			getSupportFragmentManager().beginTransaction()
					.add(R.id.custom_subscribed_content, fragment).commit();
		}
	}
}

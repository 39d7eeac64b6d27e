package com.cytavo.official.ui;

import android.app.Activity;
import android.os.Bundle;

import com.cytavo.lbs.R;

/**
 * A one-time overlay over the me tab that points out what is there; a tap closes it.
 */
public class MeGuideActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_guide);
		findViewById(R.id.me_guide_root).setOnClickListener(new FinishActivityClickListener3(this));
	}
}

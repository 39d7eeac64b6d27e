package com.cytavo.lbs.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.ui.GuideActivity;

/**
 * The launcher. Message 1001 runs handleInit; the first start and the first start after an
 * upgrade show the guide, any other start shows the splash for a moment and then the main screen
 * (1006).
 */
public class SplashUI extends Activity {

	static final int SPLASH_MILLIS = 1500;

	Context context;
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		context = this;
		handler = new SplashHandler(this);
		handler.sendEmptyMessage(1001);
	}

	void handleInit() {
		AppPrefs prefs = AppPrefs.getInstance(context);
		if (prefs.isFirstUse() || CytavoApp.needsVersionUpgrade()) {
			prefs.setFirstUse(false);
			prefs.setCurrentVersion(CytavoApp.appVersionName);
			startActivity(new Intent(context, GuideActivity.class));
			finish();
			return;
		}
		handler.sendEmptyMessageDelayed(1006, SPLASH_MILLIS);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}

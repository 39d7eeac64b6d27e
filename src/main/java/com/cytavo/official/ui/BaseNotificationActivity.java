package com.cytavo.official.ui;

import android.os.Bundle;

/**
 * Base of the screens reached from a notification.
 */
public abstract class BaseNotificationActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}

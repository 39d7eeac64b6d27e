/*
 * Maps four refresh broadcasts about job and position collect state to four handler message codes
 * on the collect screen. Other actions are ignored.
 */
package com.cytavo.official.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CollectRefreshReceiver extends BroadcastReceiver {
	CollectRefreshReceiver (MyCollectActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Intents with no action are skipped, so equals is never called on null.
		if (action != null) {
			if (action.equals("com.cytavo.campus.refresh.job_collect"))
				activity.handler.sendEmptyMessage(154455);
			else if (action.equals("com.cytavo.campus.refresh.job_non_collect"))
				activity.handler.sendEmptyMessage(154456);
			else if (action.equals("com.cytavo.campus.refresh.position_collect"))
				activity.handler.sendEmptyMessage(154457);
			else if (action.equals("com.cytavo.campus.refresh.position_non_collect"))
				activity.handler.sendEmptyMessage(154458);
		}
	};
	
	final MyCollectActivity activity;
}

/*
 * Closes the filter history screen when a broadcast with action "to_message_fragemt_action"
 * arrives; any other action is ignored.
 */
package com.cytavo.official.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DashanFilterHistoryFinishReceiver extends BroadcastReceiver {
	final DashanFilterHistoryUI historyUi;
	
	DashanFilterHistoryFinishReceiver(DashanFilterHistoryUI historyUi) {
		this.historyUi = historyUi;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// The action is compared exactly, so the sender must use this same spelling.
		if (intent.getAction().equals("to_message_fragemt_action")) {
			historyUi.finish();
		}
	}
}

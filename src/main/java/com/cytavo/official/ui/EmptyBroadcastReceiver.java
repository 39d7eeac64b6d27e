/*
 * A broadcast receiver tied to a ChanceSwitchConditionUI; its onReceive returns without reading
 * the context or intent.
 */
package com.cytavo.official.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class EmptyBroadcastReceiver extends BroadcastReceiver {
	
	private final ChanceSwitchConditionUI owner;

	EmptyBroadcastReceiver(ChanceSwitchConditionUI owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}

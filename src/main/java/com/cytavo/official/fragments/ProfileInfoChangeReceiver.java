/*
 * Broadcast receiver that holds a DashanSwitchFragment reference. onReceive only compares the
 * incoming action with "change_profileinfo_Send".
 */
package com.cytavo.official.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ProfileInfoChangeReceiver extends BroadcastReceiver{
	final DashanSwitchFragment fragment;
	ProfileInfoChangeReceiver(DashanSwitchFragment fragment_) {
		fragment = fragment_;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The broadcast is recognised but currently triggers no action.
		if(intent.getAction().equals("change_profileinfo_Send")) {
		}
	}

}

/*
 * Receives two broadcast actions for the account screen and forwards each one as an empty message
 * to the activity's handler. For the phone binding update, it first stores the new phone number on
 * the activity.
 */
package com.cytavo.official.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AccountBindReceiver extends BroadcastReceiver {

	AccountBindReceiver (AccountManageUI activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals("change_umeny_type_Send")) {
			activity.handler.sendEmptyMessage(3845);
		} else if (action.equals("updata_account_bind_phone_type")) {
			// The number is stored before the message is sent, so the handler can read it when it
			// runs.
			activity.phoneNumber = intent.getStringExtra("change_pwd_byphone_data");
			activity.handler.sendEmptyMessage(3846);
		}
	}
	
	final AccountManageUI activity;
}

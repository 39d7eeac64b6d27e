package com.cytavo.official;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cytavo.lbs.R;
import com.cytavo.official.ui.CytavoLogin;
import com.cytavo.official.util.LogoutHelper;
import com.cytavo.official.widget.ToastUtil;

/**
 * The server no longer accepts the login ticket: the user is logged out and, while the app is in
 * front, sent to the login screen.
 */
class TicketInvalidReceiver extends BroadcastReceiver {
	final CytavoApp app;

	TicketInvalidReceiver(CytavoApp app) {
		this.app = app;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!CytavoApp.isLoggedIn()) {
			return;
		}
		ToastUtil.showToast(app, app.getString(R.string.tips_ticket_invalidation));
		LogoutHelper.logout(app, true);
		if (intent.getBooleanExtra("appIsRuning", true)) {
			Intent login = new Intent(app, CytavoLogin.class);
			login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			app.startActivity(login);
		}
	}
}

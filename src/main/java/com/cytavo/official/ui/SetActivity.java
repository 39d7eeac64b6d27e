/*
 * Settings screen that sends each row's tap to its own activity, and logs out once the confirm
 * dialog's OK button calls confirmAction. Logout sends the server request without waiting for its
 * reply and clears local state right away, so the local logout goes ahead whatever the reply is.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cytavo.lbs.R;
import com.cytavo.official.CytavoApp;
import com.cytavo.official.bean.BaseBean;
import com.cytavo.official.database.AppPrefs;
import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.NetworkManager;
import com.cytavo.official.util.JsonUtil;
import com.cytavo.official.util.LogoutHelper;
import com.cytavo.official.widget.PositionDetailDialog;

/**
 * Settings: accounts, privacy, push notifications, feedback, about, and log out (asked first; the
 * app drops the session and shows the login screen).
 */
public class SetActivity extends BaseActivity implements View.OnClickListener {

	final SetHandler handler = new SetHandler(this);
	AppPrefs settingsManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set);
		settingsManager = AppPrefs.getInstance(mContext);
		// All seven views share this listener, and onClick tells them apart by id.
		for (int id : new int[] { R.id.set_back, R.id.set_account, R.id.set_privacy, R.id.set_push, R.id.set_feedback,
				R.id.set_about, R.id.set_logout }) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.set_back) {
			finish();
		} else if (id == R.id.set_account) {
			startActivity(new Intent(mContext, AccountManageUI.class));
		} else if (id == R.id.set_privacy) {
			startActivity(new Intent(mContext, PrivateSetUI.class));
		} else if (id == R.id.set_push) {
			startActivity(new Intent(mContext, PushNotificationUI.class));
		} else if (id == R.id.set_feedback) {
			startActivity(new Intent(mContext, FeedbackUI.class));
		} else if (id == R.id.set_about) {
			startActivity(new Intent(mContext, AboutUI.class));
		} else if (id == R.id.set_logout) {
			// The dialog only asks. Both button listeners get this activity and the dialog, so
			// they can dismiss it and act.
			PositionDetailDialog dialog = new PositionDetailDialog(mContext);
			dialog.setTitleText(getString(R.string.set_logout));
			dialog.setMsgText(getString(R.string.set_logout_ask));
			dialog.setCancelButton(R.string.set_cancel, new SetDialogCancelListener(this, dialog));
			dialog.setOkButton(R.string.set_logout, new SetDialogConfirmListener(this, dialog));
			dialog.show();
		}
	}

	/** Logs out: tells the server, drops the session and shows the login screen. */
	void confirmAction() {
		NetworkManager.getInstance(mContext).sendRequest(ApiConfig.logoutUrl, JsonUtil.toJson(new BaseBean()),
				new SetLogoutCallback(this));
		// Local state is dropped at once; the logout request above is not awaited.
		LogoutHelper.logout(mContext, true);
		CytavoApp.token = null;
		Intent login = new Intent(mContext, CytavoLogin.class);
		// NEW_TASK together with CLEAR_TASK empties the task, so back from the login screen cannot
		// return to settings or any other screen of the old session.
		login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(login);
		finish();
	}
}

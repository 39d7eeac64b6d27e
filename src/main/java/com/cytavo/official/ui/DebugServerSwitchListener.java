/*
 * Switches the global server environment from a list dialog: choices 0 to 4 each select one
 * ApiConfig server type, show a long toast naming it and close the dialog.
 */
package com.cytavo.official.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.cytavo.official.network.ApiConfig;
import com.cytavo.official.network.AppConfig;

class DebugServerSwitchListener implements DialogInterface.OnClickListener {

	final CytavoLogin login;

	DebugServerSwitchListener(CytavoLogin login) {
		this.login = login;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the tapped item's index; any other value, such as a negative button constant,
		// changes nothing and leaves the dialog open.
		switch (which) {
		case 0:
			// The order of cases 0 to 4 has to match the item order of the dialog's list.
			ApiConfig.setServerEnvironment(AppConfig.ServerType.DEBUG_TEST_SERVER49);
			Toast.makeText(login.context, "切换到沙河49测试服务器", Toast.LENGTH_LONG).show();
			dialog.dismiss();
			break;

		case 1:
			ApiConfig.setServerEnvironment(AppConfig.ServerType.DEBUG_TEST_SERVER51);
			Toast.makeText(login.context, "切换到沙河51测试服务器", Toast.LENGTH_LONG).show();
			dialog.dismiss();
			break;

		case 2:
			ApiConfig.setServerEnvironment(AppConfig.ServerType.DEBUG_DEV_SERVER);
			Toast.makeText(login.context, "切换到开发服务器", Toast.LENGTH_LONG).show();
			dialog.dismiss();
			break;

		case 3:
			ApiConfig.setServerEnvironment(AppConfig.ServerType.DEBUG_PREV_SERVER);
			Toast.makeText(login.context, "切换到预发服务器", Toast.LENGTH_LONG).show();
			dialog.dismiss();
			break;

		case 4:
			ApiConfig.setServerEnvironment(AppConfig.ServerType.DEBUG_ONLINE_SERVER);
			Toast.makeText(login.context, "切换到线上服务器", Toast.LENGTH_LONG).show();
			dialog.dismiss();
			break;

		default:
			break;
		}
	}
}

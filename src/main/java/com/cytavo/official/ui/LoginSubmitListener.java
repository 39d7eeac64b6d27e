/*
 * Runs the password login on submit: it stops with a toast when there is no network, else
 * validates the account field and passes the untrimmed account and password text to login.doLogin.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.network.HttpHelper;
import com.cytavo.official.util.ActionCallback;
import com.cytavo.official.widget.ToastUtil;

class LoginSubmitListener implements ActionCallback {
	final CytavoLogin login;

	LoginSubmitListener(CytavoLogin login) {
		this.login = login;
	}

	public void onAction() {

		// 0 means no network connection
		if (HttpHelper.getNetworkType(login.context) == 0) {
			ToastUtil.makeToast(login.context,
					login.getString(R.string.network_error)).show();
			return;
		} else {

			int result = login.validateAccount(login.accountEdit);
			// Only -1 aborts; any other result goes on to the login.
			if (result == -1) {
				return;
			}
			String account = login.accountEdit.getText().toString();
			String password = login.passwordEdit.getText().toString();

			login.doLogin(account, password);
		}
	}

}

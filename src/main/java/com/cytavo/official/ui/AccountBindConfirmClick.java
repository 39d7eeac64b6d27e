/*
 * Handles the confirm button of an account bind dialog. It closes the dialog, then either sends
 * the typed account and password on to AddInfoActivity or asks the AccountBindUI to bind at once.
 * All the state it reads or fills, including regUser, password, loginFrom and bindBean, lives on
 * the shared AccountBindUI instance.
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AccountBindConfirmClick implements View.OnClickListener {
	final AccountBindUI ui;
	final LayoutDialog dialog;
	
	AccountBindConfirmClick(AccountBindUI ui, LayoutDialog dialog) {
		this.ui = ui;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The dialog is dismissed before the branch, so it closes whichever path follows.
		dialog.dismiss();
		// An account that needs its info goes on to AddInfoActivity with the registration data and bind context;
		// otherwise bindAccount() runs here.
		if (ui.needAddInfo()) {
			Intent intent = new Intent(ui.context, AddInfoActivity.class);
			if (ui.accountEdit.getText().toString().contains("@")) {
				ui.regUser.setEmail(ui.accountEdit.getText().toString());
			} else {
				ui.regUser.setPhoneNumber(ui.accountEdit.getText()
						.toString());
			}
			ui.regUser.setPassword(ui.password);
			intent.putExtra("reg_user", ui.regUser);
			intent.putExtra("com.cytavo.official.commons.key_login_from",
					ui.loginFrom);
			intent.putExtra("usertype", ui.regUser.getComputType());
			// This path always sends bindFlag as 1.
			intent.putExtra("bindFlag", 1);
			intent.putExtra("bind_bean", ui.bindBean);
			ui.startActivity(intent);
		} else {
			ui.bindAccount();
		}
		
		NBSEventTraceEngine.onClickEventExit();
	}
}

/*
 * Handles the confirm button of the position-detail dialog shown during account binding. It
 * dismisses the dialog, then either opens AddInfoActivity with the registration details or calls
 * bindAccount directly, depending on bindUI.needAddInfo().
 */
package com.cytavo.official.ui;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AccountBindClickListener2 implements OnClickListener {

	final AccountBindUI bindUI;
	final PositionDetailDialog dialog;
	
	AccountBindClickListener2(AccountBindUI bindUI, PositionDetailDialog dialog) {
		super();
		this.bindUI = bindUI;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		if (bindUI.needAddInfo()) {
			Intent intent = new Intent(bindUI.context, AddInfoActivity.class);
			// An account text containing "@" is stored as the email; anything else, including an
			// empty field, is stored as the phone number.
			if (bindUI.accountEdit.getText().toString().contains("@")) {
				bindUI.regUser.setEmail(bindUI.accountEdit.getText().toString());
			} else {
				bindUI.regUser.setPhoneNumber(bindUI.accountEdit.getText().toString());
			}
			// The password is set on regUser before regUser is put into the intent, so the extra
			// already holds it.
			bindUI.regUser.setPassword(bindUI.password);
			intent.putExtra("reg_user", bindUI.regUser);
			intent.putExtra("com.cytavo.official.commons.key_login_from",
					bindUI.loginFrom);
			intent.putExtra("usertype", bindUI.regUser.getComputType());
			intent.putExtra("bindFlag", 1);
			intent.putExtra("bind_bean", bindUI.bindBean);
			bindUI.startActivity(intent);
		} else {
			bindUI.bindAccount();
		}
		NBSEventTraceEngine.onClickEventExit();
	}

}

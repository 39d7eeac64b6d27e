/*
 * Handles the confirm click of an account dialog: it dismisses the dialog, runs the activity's
 * unbind step, then switches to the account the activity holds as selected.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AccountManageDialogListener implements View.OnClickListener {

	final AccountManageUI activity;
	final LayoutDialog dialog;
	
	AccountManageDialogListener(AccountManageUI activity, LayoutDialog dialog) {
		this.activity=activity;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		activity.onUnbind();
		// selectedAccount is read when the click fires, after onUnbind has run.
		activity.switchAccount(activity.selectedAccount);
		NBSEventTraceEngine.onClickEventExit();
	}
}

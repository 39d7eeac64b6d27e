/*
 * Dismisses the dialog it was built with, then asks the account screen to link the third-party
 * account it holds.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AccountRebindClickListener implements View.OnClickListener {

	final AccountManageUI ui;

	final LayoutDialog dialog;

	AccountRebindClickListener(AccountManageUI ui, LayoutDialog layoutDialog) {
		this.ui = ui;
		dialog = layoutDialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		// All five values are read from ui.thirdAccount at click time, so that field must be set
		// before this dialog is shown.
		ui.linkThird(ui.thirdAccount.getTokenId(), ui.thirdAccount.getToken(), ui.thirdAccount.getType(),
				ui.thirdAccount.getUnionId(), ui.thirdAccount.getRefreshToken());
		NBSEventTraceEngine.onClickEventExit();
	}
}

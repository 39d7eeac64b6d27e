/*
 * Click handler that dismisses the LayoutDialog it was built with; accountBindUi is stored but
 * onClick never reads it.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DismissDialogClickListener4 implements View.OnClickListener {
	final AccountBindUI accountBindUi;
	final LayoutDialog dialog;

	DismissDialogClickListener4(AccountBindUI accountBindUi, LayoutDialog dialog) {
		this.accountBindUi = accountBindUi;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The enter and exit tracing calls bracket the click work and stay paired around it.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
}

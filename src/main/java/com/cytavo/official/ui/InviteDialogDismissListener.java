/*
 * The OK button listener for the prompt dialog built by InviteMessageHandler. It only closes the
 * dialog, inside the click tracing calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class InviteDialogDismissListener implements View.OnClickListener {

	InviteDialogDismissListener(InviteMessageHandler handler, PositionDetailDialog dialog) {
		this.handler = handler;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
	
	final InviteMessageHandler handler;
	final PositionDetailDialog dialog;
}

/*
 * Closes a PositionDetailDialog when its button is tapped, between the click trace enter and exit
 * calls.
 */
package com.cytavo.official.adapters;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DialogDismissClickListener implements View.OnClickListener {

	final MessageAdapter adapter;
	final PositionDetailDialog dialog;

	DialogDismissClickListener(MessageAdapter adapter, PositionDetailDialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
}

/*
 * Closes the given position detail dialog on click, with the NBSEventTraceEngine enter and exit
 * calls wrapped around the dismiss so the click is traced.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DismissClickListener implements View.OnClickListener {

	final RegistBaseInfoUI owner;
	final PositionDetailDialog dialog;
	
	DismissClickListener(RegistBaseInfoUI owner, PositionDetailDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}

}

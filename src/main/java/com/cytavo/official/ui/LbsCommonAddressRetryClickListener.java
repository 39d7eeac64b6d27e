/*
 * Dialog button that closes the dialog and then asks the activity to request the location again.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LbsCommonAddressRetryClickListener implements View.OnClickListener {
	
	final LbsCommonAddressActivity activity;
	final PositionDetailDialog dialog;
	
	LbsCommonAddressRetryClickListener(LbsCommonAddressActivity activity, PositionDetailDialog dialog) {
		this.activity=activity;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The dialog is dismissed before the new location request is made.
		dialog.dismiss();
		activity.requestLocation();
		NBSEventTraceEngine.onClickEventExit();
	}
}

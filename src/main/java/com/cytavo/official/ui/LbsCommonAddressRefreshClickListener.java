/*
 * Dialog button that closes the dialog and then asks the activity to request the location again.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LbsCommonAddressRefreshClickListener implements View.OnClickListener {
	
	final LbsCommonAddressActivity activity;
	final PositionDetailDialog dialog;
	
	LbsCommonAddressRefreshClickListener(LbsCommonAddressActivity activity, PositionDetailDialog dialog) {
		this.activity=activity;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Same action as the retry button: both only dismiss the dialog and request the location
		// again.
		dialog.dismiss();
		activity.requestLocation();
		NBSEventTraceEngine.onClickEventExit();
	}
}

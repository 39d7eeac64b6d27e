/*
 * Close-only click for a detail dialog: it dismisses the dialog and starts no further action,
 * wrapped in the trace engine's enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.PositionDetailDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class JingLiDetailDismissClickListener implements View.OnClickListener {

	final JingLiDetailUI activity;
	final PositionDetailDialog dialog;
	
	JingLiDetailDismissClickListener(JingLiDetailUI activity, PositionDetailDialog dialog) {
		this.activity=activity;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}

}

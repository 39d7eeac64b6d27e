/*
 * Click handler for the deliver-recommend screen that closes the given single-button dialog inside
 * the NBS click-trace enter and exit calls and does nothing else.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.SingleButtonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DeliverDismissClickListener implements View.OnClickListener {

	final LbsPositionDeliverRecommand recommand;

	final SingleButtonDialog dialog;

	DeliverDismissClickListener(LbsPositionDeliverRecommand recommand, SingleButtonDialog singleButtonDialog) {
		this.recommand = recommand;
		dialog = singleButtonDialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}

}

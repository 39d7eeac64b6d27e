/*
 * Click handler that closes the given single-button dialog inside the NBS click-trace enter and
 * exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.SingleButtonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ActivityDialogDismissListener implements View.OnClickListener {
	final LbsJobInfoActivity activity;

	final SingleButtonDialog dialog;

	ActivityDialogDismissListener(LbsJobInfoActivity activity,
			SingleButtonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The enter and exit calls stay paired around the work so the trace engine sees both the
		// start and the end of each click.
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}

}

/*
 * Click handler that closes the given layout dialog on the job info screen, wrapped in the NBS
 * click-trace enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DialogDismissClickListener6 implements View.OnClickListener {

	final LbsJobInfoActivity activity;

	final LayoutDialog dialog;

	DialogDismissClickListener6(LbsJobInfoActivity activity, LayoutDialog layoutDialog) {
		this.activity = activity;
		dialog = layoutDialog;
	}

	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}

}

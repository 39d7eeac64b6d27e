/*
 * Click handler that dismisses the given ClosableDialog, wrapped in the tracing engine's enter and
 * exit calls so the click is recorded.
 */
package com.cytavo.official.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DismissClickListener implements View.OnClickListener {
	final ClosableDialog dialog;

	DismissClickListener(ClosableDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		this.dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
}

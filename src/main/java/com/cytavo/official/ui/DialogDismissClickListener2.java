/*
 * Click listener that closes the LayoutDialog passed to its constructor, with the tap bracketed by
 * the trace engine's enter and exit calls.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DialogDismissClickListener2 implements View.OnClickListener {
	final ProfilesActivity activity;
	final LayoutDialog dialog;

	DialogDismissClickListener2(ProfilesActivity activity, LayoutDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
}

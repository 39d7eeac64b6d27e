/*
 * Button handler for a SingleButtonDialog on the switch screen. It only dismisses the dialog,
 * wrapped in the click-trace enter and exit calls.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.widget.SingleButtonDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SwitchDialogDismissClick implements View.OnClickListener {
	final DashanSwitchFragment fragment;
	final SingleButtonDialog dialog;

	SwitchDialogDismissClick(DashanSwitchFragment fragment_,
			SingleButtonDialog dialog_) {
		fragment = fragment_;
		dialog = dialog_;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
}

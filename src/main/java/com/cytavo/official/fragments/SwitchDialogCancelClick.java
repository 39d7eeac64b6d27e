/*
 * Cancel button for a LayoutDialog on the switch screen. It only dismisses the dialog, wrapped in
 * the click-trace enter and exit calls.
 */
package com.cytavo.official.fragments;

import android.view.View;

import com.cytavo.official.widget.LayoutDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SwitchDialogCancelClick implements View.OnClickListener {
	final DashanSwitchFragment fragment;
	final LayoutDialog dialog;

	SwitchDialogCancelClick(DashanSwitchFragment fragment_,
			LayoutDialog dialog_) {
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

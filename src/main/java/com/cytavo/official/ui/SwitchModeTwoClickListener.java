/*
 * Click listener for a GenderDialog choice. It dismisses the dialog, sets the activity's
 * switchMode to 2 and hands that value to RegistBaseInfoUI.setSwitchMode.
 */
package com.cytavo.official.ui;

import android.view.View;

import com.cytavo.official.widget.GenderDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class SwitchModeTwoClickListener implements View.OnClickListener {

	final RegistBaseInfoUI ui;
	final GenderDialog dialog;

	SwitchModeTwoClickListener(RegistBaseInfoUI ui, GenderDialog dialog) {
		this.ui = ui;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		dialog.dismiss();
		// The field is updated first, so setSwitchMode receives the same value the activity now
		// holds.
		ui.switchMode = 2;
		RegistBaseInfoUI.setSwitchMode(ui,
				ui.switchMode);
		NBSEventTraceEngine.onClickEventExit();
	}
}

/*
 * Handles the confirm button: if the popup has a list listener, it receives the dialog's
 * chosenOptions, and then the dialog is dismissed.
 */
package com.cytavo.official.dict;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 响应确定按钮
 */
class ConfirmClickListener implements View.OnClickListener {

	final MultiSelectPopup.MultiSelectDialog dialog;

	ConfirmClickListener(MultiSelectPopup.MultiSelectDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (dialog.popup.listListener != null) {
			dialog.popup.listListener.onListChanged(dialog.chosenOptions);
		}
		dialog.dismiss();
		NBSEventTraceEngine.onClickEventExit();
	}
}

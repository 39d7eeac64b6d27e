/*
 * Dismisses the CustomDialog passed in at construction when the button this listener is attached
 * to is clicked, whatever which value arrives.
 */
package com.cytavo.official.adapters;

import android.content.DialogInterface;

import com.cytavo.official.widget.CustomDialog;

/**
 * Closes the "can't evaluate yourself" prompt.
 */
class SelfEvaluateDialogListener implements DialogInterface.OnClickListener {
	final MessageAdapter adapter;
	final CustomDialog dialog;

	SelfEvaluateDialogListener(MessageAdapter adapter, CustomDialog dialog) {
		this.adapter = adapter;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface d, int which) {
		dialog.dismiss();
	}
}

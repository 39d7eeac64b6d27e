package com.cytavo.official.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A prompt with a title, a message and one button.
 */
public class CustomDialog extends AlertDialog {

	public CustomDialog(Context context) {
		super(context);
	}

	public void setMessage(String message) {
		super.setMessage(message);
	}

	/** Only the positive button is shown. */
	public void setSingleButton() {
		setButton(BUTTON_NEGATIVE, null, (DialogInterface.OnClickListener) null);
	}

	/** cancelable says whether a touch outside closes the dialog. */
	public void setPositiveButton(String text, boolean cancelable, DialogInterface.OnClickListener listener) {
		setCanceledOnTouchOutside(cancelable);
		setButton(BUTTON_POSITIVE, text, listener);
	}
}

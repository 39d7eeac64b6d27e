package com.cytavo.official.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog closed by its DismissClickListener.
 */
public class ClosableDialog extends Dialog {

	public ClosableDialog(Context context, int theme) {
		super(context, theme);
	}
}

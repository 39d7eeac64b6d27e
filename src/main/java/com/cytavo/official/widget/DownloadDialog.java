package com.cytavo.official.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog that offers a download; its download button's listener closes it.
 */
public class DownloadDialog extends Dialog {

	public DownloadDialog(Context context, int theme) {
		super(context, theme);
	}
}

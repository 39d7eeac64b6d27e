package com.cytavo.official.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * A short toast of the text, for the caller to show.
 */
public class ToastMaker {

	public static Toast makeToast(Context context, String text) {
		return Toast.makeText(context, text, Toast.LENGTH_SHORT);
	}
}

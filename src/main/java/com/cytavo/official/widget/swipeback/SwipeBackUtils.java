package com.cytavo.official.widget.swipeback;

import android.os.Build;

import com.cytavo.official.ui.BaseActivity;

public class SwipeBackUtils {

	/**
	 * Makes the window translucent, so the screen below is drawn while this one slides out.
	 */
	public static void prepareActivityForSwipe(BaseActivity activity) {
		if (Build.VERSION.SDK_INT >= 30) {
			activity.setTranslucent(true);
		}
	}
}

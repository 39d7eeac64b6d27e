/*
 * Converts sizes between px, dp and sp with the screen's display density, and applies the app's
 * open and close screen transitions.
 */
package com.cytavo.official.util;

import android.app.Activity;
import android.content.Context;

import com.cytavo.lbs.R;

/**
 * 转换尺寸单位工具类
 * 
 *
 */
public class DensityUtil {

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 * 
	 * @param context
	 * @param pxValue
	 * @return
	 */
	public static int pxToDp(Context context, int pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding ±0.5 before the cast rounds half away from zero: 3 px at density 2.0 gives 1.5 +
		// 0.5 = 2 dp, and -3 px gives -2 dp.
		return (int) (pxValue / scale + (pxValue >= 0 ? 0.5f : -0.5f));
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 * 
	 * @param context
	 * @param dpValue
	 * @return
	 */
	public static int dpToPx(Context context, int dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// For example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px.
		return (int) (dpValue * scale + (dpValue >= 0 ? 0.5f : -0.5f));
	}

	public static int dpToPx(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + (dpValue >= 0 ? 0.5f : -0.5f));
	}

	public static float spToPx(Context context, float spValue) {
		// scaledDensity includes the user's font size setting, and the result is left unrounded.
		return spValue * context.getResources().getDisplayMetrics().scaledDensity;
	}

	/**
	 * 开启页面时的切换动画
	 * 
	 * @param activity
	 */
	public static void startOpenAnimation(Activity activity) {
		activity.overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
	}

	/**
	 * 关闭页面时的切换动画
	 * 
	 * @param activity
	 */
	public static void startCloseAnimation(Activity activity) {
		// Enter animation 0 means the screen shown again gets no animation.
		activity.overridePendingTransition(0, R.anim.activity_close_exit);
	}
}

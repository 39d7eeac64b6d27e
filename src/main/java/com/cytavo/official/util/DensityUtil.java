package com.cytavo.official.util;

import android.content.Context;

/**
 * dp and sp to pixels for fractional values; the int forms come from DensityUtil2.
 */
public class DensityUtil extends DensityUtil2 {

	public static int dpToPx(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + (dpValue >= 0 ? 0.5f : -0.5f));
	}

	public static float spToPx(Context context, float spValue) {
		return spValue * context.getResources().getDisplayMetrics().scaledDensity;
	}
}

package com.cytavo.official.widget;

import android.content.Context;
import android.graphics.Bitmap;

import com.cytavo.official.util.BitmapUtils;

/**
 * The soft-focus look given to a picture before it is shown behind other content.
 */
public class BitmapEffects {

	public static Bitmap applyEffect(Context context, Bitmap bitmap) {
		return BitmapUtils.blur(bitmap, 8);
	}
}

/*
 * Makes blurred and cropped bitmaps for views. Each blur first shrinks the bitmap with scale, so
 * fewer pixels are averaged and the blur spreads further. blur then reads the pixels into an int
 * array and runs boxBlur twice across and twice down before writing a new bitmap. fitToView works
 * separately: it scales and center-crops a bitmap to fill a view's current size.
 */
package com.cytavo.official.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Blurred backgrounds behind avatars and cards.
 */
public class BitmapUtils {

	public static Bitmap loadBlurredResource(Context context, int resId, float scale, int radius) {
		Bitmap source = BitmapFactory.decodeResource(context.getResources(), resId);
		if (source == null) {
			// Returns null when the resource does not decode, before any scaling is tried.
			return null;
		}
		return blur(scale(source, scale), radius);
	}

	public static void setBlurredImage(Context context, Bitmap bitmap, ImageView view) {
		// Works at half size with radius 5.
		view.setImageBitmap(blur(scale(bitmap, 0.5f), 5));
	}

	/**
	 * The middle of the bitmap cut to the view's proportions at the view's size, or null while the
	 * view has no size yet.
	 */
	public static Bitmap fitToView(Bitmap bitmap, View view) {
		int w = view.getWidth();
		int h = view.getHeight();
		if (bitmap == null || w <= 0 || h <= 0) {
			return null;
		}
		// The larger of the two ratios makes the bitmap cover the view, so only one axis is
		// cropped. For example, a 400x300 bitmap in a 200x200 view gives ratios 0.5 and 0.667, so
		// 0.667 is used. The crop is then 300x300 starting at (50, 0).
		float ratio = Math.max((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
		int cropW = Math.round(w / ratio);
		int cropH = Math.round(h / ratio);
		int left = (bitmap.getWidth() - cropW) / 2;
		int top = (bitmap.getHeight() - cropH) / 2;
		Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		new Canvas(out).drawBitmap(bitmap, new Rect(left, top, left + cropW, top + cropH),
				new Rect(0, 0, w, h), null);
		return out;
	}

	/**
	 * Shrinks the bitmap by scaleFactor, blurs it and makes it the view's background.
	 */
	public static void setScaledBlurredBackground(Context context, Bitmap bitmap, View view,
			float scaleFactor, float radius) {
		// scaleFactor 8 shrinks the bitmap to 1/8. The radius is cut down to a whole number.
		Bitmap small = blur(scale(bitmap, 1 / scaleFactor), (int) radius);
		view.setBackgroundDrawable(new BitmapDrawable(context.getResources(), small));
	}

	static Bitmap scale(Bitmap bitmap, float scale) {
		// A width or height of at least 1 keeps createScaledBitmap from getting a zero size when
		// the scale is very small.
		int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
		int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
		return Bitmap.createScaledBitmap(bitmap, w, h, true);
	}

	/**
	 * A box blur, run twice across and twice down.
	 */
	public static Bitmap blur(Bitmap bitmap, int radius) {
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		// A radius of 0 or less returns an unblurred copy.
		if (radius > 0) {
			for (int pass = 0; pass < 2; pass++) {
				boxBlur(pixels, w, h, radius, true);
				boxBlur(pixels, w, h, radius, false);
			}
		}
		Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		out.setPixels(pixels, 0, w, 0, 0, w, h);
		return out;
	}

	private static void boxBlur(int[] pixels, int w, int h, int radius, boolean across) {
		int lines = across ? h : w;
		int length = across ? w : h;
		// Each line is copied first, so the averages read that line's values from before the pass,
		// not pixels already blurred in it.
		int[] line = new int[length];
		for (int l = 0; l < lines; l++) {
			for (int i = 0; i < length; i++) {
				line[i] = pixels[across ? l * w + i : i * w + l];
			}
			for (int i = 0; i < length; i++) {
				int a = 0, r = 0, g = 0, b = 0, n = 0;
				// The window is clipped at the edges, so fewer pixels are averaged there. For
				// example, with radius 2, pixel 0 averages pixels 0 to 2 (n = 3), while a middle
				// pixel averages 5.
				for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
					int c = line[k];
					// The unsigned shift keeps alpha from 0 to 255 even though the packed int can
					// be negative.
					a += c >>> 24;
					r += (c >> 16) & 0xff;
					g += (c >> 8) & 0xff;
					b += c & 0xff;
					n++;
				}
				pixels[across ? l * w + i : i * w + l] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
			}
		}
	}
}

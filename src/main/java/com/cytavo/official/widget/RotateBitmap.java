/*
 * Pairs a bitmap with a rotation in degrees. From these it derives the displayed size and a Matrix
 * that draws the bitmap rotated about its center within that size.
 */
package com.cytavo.official.widget;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class RotateBitmap {
	
	public static final String TAG = "RotateBitmap";

	private Bitmap bitmap;

	private int rotation;

	public RotateBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		this.rotation = 0;
	}

	public RotateBitmap(Bitmap bitmap, int rotation) {
		this.bitmap = bitmap;
		// Only this constructor reduces the angle modulo 360; setRotation stores it as given.
		this.rotation = rotation % 360;
	}

	public void setRotation(int rotation) {
		this.rotation = rotation;
	}

	public int getRotation() {
		return this.rotation;
	}

	public Bitmap getBitmap() {
		return this.bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public Matrix getMatrix() {

		Matrix matrix = new Matrix();
		// Moves the bitmap's center to the origin, rotates, then moves it to the center of the
		// display box. For a 200x100 bitmap at 90 degrees the shifts are (-100,-50) then (50,100).
		if (rotation != 0) {
			// Put the bitmap center at the origin.
			matrix.preTranslate(-(bitmap.getWidth() / 2),
					-(bitmap.getHeight() / 2));
			// Rotation around the origin.
			matrix.postRotate(rotation);
			// Move the rotated bitmap into the display area starting at the origin.
			matrix.postTranslate(getDisplayWidth() / 2,
					getDisplayHeight() / 2);
		}
		return matrix;
	}

	public boolean isSwapped() {
		// Odd multiples of 90 swap width and height: 90 and 270 give true, 0 and 180 give false,
		// and 45 gives false because the integer division yields 0.
		return rotation / 90 % 2 != 0;
	}

	public int getDisplayHeight() {
		return isSwapped() ? bitmap.getWidth() : bitmap.getHeight();
	}

	public int getDisplayWidth() {
		return isSwapped() ? bitmap.getHeight() : bitmap.getWidth();
	}

	public void recycle() {
		if (this.bitmap != null) {
			this.bitmap.recycle();
			this.bitmap = null;
		}
	}

}

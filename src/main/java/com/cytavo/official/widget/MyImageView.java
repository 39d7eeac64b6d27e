/*
 * ImageView that draws its image and then a rectangular outline around the clip bounds, in
 * strokeColor and strokeWidth.
 */
package com.cytavo.official.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyImageView extends ImageView {

	private int strokeColor;
	private int strokeWidth;
	Paint paint = new Paint();

	public MyImageView(Context context) {
		super(context);
	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setStrokeColor(int strokeColor) {
		this.strokeColor = strokeColor;
	}

	public void setStrokeWidth(int strokeWidth) {
		this.strokeWidth = strokeWidth;
	}

	public int getStrokeColor() {
		return strokeColor;
	}

	public int getStrokeWidth() {
		return strokeWidth;
	}

	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Rect mRect = canvas.getClipBounds();
		// The right and bottom edges move in by one pixel so the outline's last row and column
		// fall inside the clip.
		mRect.bottom--;
		mRect.right--;
		// Until it is set the color is 0, fully transparent, so no outline shows.
		paint.setColor(strokeColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
		canvas.drawRect(mRect, paint);
	}

}

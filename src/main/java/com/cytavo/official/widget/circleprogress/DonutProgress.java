/*
 * Draws a grey full ring, then a blue arc starting at the top and going clockwise over progress
 * times 3.6 degrees, so 25 gives a quarter ring.
 */
package com.cytavo.official.widget.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring filled to progress percent (0..100).
 */
public class DonutProgress extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF bounds = new RectF();
	private int progress;

	public DonutProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
	}

	public void setProgress(int progress) {
		// Clamped, so 150 draws a full ring and -5 an empty one.
		this.progress = Math.max(0, Math.min(100, progress));
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The stroke is a tenth of the shorter side and the arc rectangle is inset by one full
		// stroke: a 100 px view gets a 10 px ring on bounds 10 to 90.
		float stroke = Math.min(getWidth(), getHeight()) / 10f;
		paint.setStrokeWidth(stroke);
		bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
		paint.setColor(0xffe0e0e0);
		canvas.drawArc(bounds, 0, 360, false, paint);
		paint.setColor(0xff3bb4f2);
		canvas.drawArc(bounds, -90, progress * 3.6f, false, paint);
	}
}

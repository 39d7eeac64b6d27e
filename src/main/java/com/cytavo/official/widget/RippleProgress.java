/*
 * Draws a filled translucent circle centred in the view with an icon bitmap on top. The circle's
 * radius grows linearly with progress, from the icon's half-width at 0 to half the view's smaller
 * side at max. setState switches colour and icon together. Nothing is drawn while icon is null.
 */
package com.cytavo.official.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

public class RippleProgress extends View {

	public static final int DEFAULT_MAX = 100;

	public static final int COLOR_TRANSLUCENT_BLUE = Color.parseColor("#666BD4E0");

	public static final int COLOR_TRANSLUCENT_RED = Color.parseColor("#7FF47373");

	private Bitmap icon;
	private Paint paint;
	private int progress;
	private int max;
	private int color;

	public RippleProgress(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public RippleProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		max = DEFAULT_MAX;
		icon = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.icon_talk_chat);
		color = COLOR_TRANSLUCENT_BLUE;
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (null != icon) {
			canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, getRadius(), paint);
			canvas.drawBitmap(icon, (getWidth() - icon.getWidth()) / 2.0f, (getHeight() - icon.getHeight()) / 2.0f,
					null);
		}
	}

	private float getRadius() {
		// E.g. a 200x300 view with a 60px-wide icon at progress 50 of 100 gives 30 + (100 - 30) *
		// 50 / 100 = 65px.
		float largestRadius = Math.min(getWidth(), getHeight()) / 2.0f;
		float iconRadius = icon.getWidth() / 2.0f;
		return iconRadius + (largestRadius - iconRadius) * progress / max;
	}

	public int getMax() {
		return max;
	}

	public void setMax(int max) {
		// Values of zero or less are ignored, which keeps the divisor in getRadius above zero.
		if (max > 0) {
			this.max = max;
			invalidate();
		}
	}

	public int getProgress() {
		return progress;
	}

	/**
	 * Clamped only from above, e.g. 150 with max 100 becomes 100.
	 */
	public void setProgress(int progress) {
		this.progress = progress;
		if (this.progress > max) {
			this.progress = max;
		}
		invalidate();
	}

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
		paint.setColor(color);
		invalidate();
	}

	/**
	 * Inactive shows icon_talk_close in red. Active shows icon_talk_white when chatting, otherwise
	 * icon_talk_chat, in blue. Each call decodes a new bitmap.
	 */
	public void setState(boolean active, boolean isChatting) {
		color = active ? COLOR_TRANSLUCENT_BLUE : COLOR_TRANSLUCENT_RED;
		paint.setColor(color);
		int res;
		if (active) {
			res = R.drawable.icon_talk_chat;
			if (isChatting) {
				res = R.drawable.icon_talk_white;
			}
		} else {
			res = R.drawable.icon_talk_close;
		}
		icon = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), res);

		invalidate();
	}

	public void setIcon(int resId) {
		this.icon = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), resId);
		invalidate();
	}

}

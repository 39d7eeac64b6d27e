/*
 * Gives a TextView the same rounded background as the RelativeLayout variant. Radius and fill
 * color come from the RoundViewAttrs attributes, applyBackground builds one GradientDrawable, and
 * the setters change that drawable and apply it again.
 */
package com.cytavo.official.widget.round;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cytavo.lbs.R;

/**
 * 
 * @Title: RoundTextView.java
 * @Description: 控件圆角
 * 
 */
public class RoundTextView extends TextView {
	private float cornerRadius;
	private int fillColor;
	private GradientDrawable drawable;

	public RoundTextView(Context context, AttributeSet attrs) {
		// The text view style is passed as the default style both here and to
		// obtainStyledAttributes below, so theme text styling still applies.
		super(context, attrs, android.R.attr.textViewStyle);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.RoundViewAttrs, android.R.attr.textViewStyle, 0);

		// Index 1 is read as the radius and index 0 as the color, each defaulting to 0.
		cornerRadius = a.getDimension(1,
				0);
		fillColor = a.getColor(0,
				0);

		a.recycle();

		applyBackground();
	}

	private void applyBackground() {
		drawable = new GradientDrawable();
		drawable.setCornerRadius(cornerRadius);
		if (fillColor != 0) {
			drawable.setColor(fillColor);
		}

		setBackgroundDrawable(drawable);
	}

	public void setFillColor(int fillColor) {
		this.fillColor = fillColor;
		drawable.setColor(fillColor);

		setBackgroundDrawable(drawable);
	}

	public void setCornerRadius(float cornerRadius) {
		this.cornerRadius = cornerRadius;
		drawable.setCornerRadius(this.cornerRadius);

		setBackgroundDrawable(drawable);
	}

	public float getCornerRadius() {
		return cornerRadius;
	}
}

/*
 * A LinearLayout that passes each onLayout and onSizeChanged call to an optional listener before
 * running the normal behaviour. Callers can then react to its bounds changing. A null listener
 * simply skips the callback.
 */
package com.cytavo.official.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ResizeLayout extends LinearLayout {

	private static final String TAG = ResizeLayout.class.getSimpleName();

	private SizeChangeListener sizeChangeListener = null;
	private LayoutListener layoutListener = null;

	public ResizeLayout(Context context) {
		super(context);
	}

	public ResizeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		layoutListener = null;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The listener runs before the children are laid out, so it sees the new bounds but not
		// the children's new positions.
		if (layoutListener != null) {
			layoutListener.onLayout2(changed, l, t, r, b);
		}
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Reported before super runs.
		if (null != sizeChangeListener) {
			sizeChangeListener.onSizeChanged2(w, h, oldw, oldh);
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public void setSizeChangeListener(SizeChangeListener sizeChangeListener) {
		this.sizeChangeListener = sizeChangeListener;
	}

	public void setLayoutListener(LayoutListener layoutListener) {
		this.layoutListener = layoutListener;
	}

	/**
	 * Gets the new and previous sizes in pixels; on the first size assignment the previous values
	 * are 0.
	 */
	public interface SizeChangeListener {
		public void onSizeChanged2(int w, int h, int oldw, int oldh);
	}

	public interface LayoutListener {
		public void onLayout2(boolean changed, int l, int t, int r, int b);
	}

}

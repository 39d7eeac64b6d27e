/*
 * A toggle button that reports each setChecked call to one listener, passing the id stored with it
 * and 1 or 0 for the state.
 */
package com.cytavo.official.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/**
 * On/off switch that reports its state (1 on, 0 off) with the id it was given.
 */
public class SlipButton extends ToggleButton {

	public interface OnChangeListener {
		void onChanged(int which, int val);
	}

	private OnChangeListener listener;
	private int which;

	public SlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnChangeListener(int which, OnChangeListener listener) {
		this.which = which;
		this.listener = listener;
	}

	/**
	 * Reports every call, from code or from a toggle, even when the state does not change; nothing
	 * is reported while no listener is set.
	 */
	@Override
	public void setChecked(boolean checked) {
		super.setChecked(checked);
		if (listener != null) {
			listener.onChanged(which, checked ? 1 : 0);
		}
	}
}

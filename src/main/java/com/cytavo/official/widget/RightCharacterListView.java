/*
 * A vertical index strip that splits its height into equal slots, one per string, and draws each
 * string centred in its slot, with the selected one highlighted. Touch handling lives in
 * dispatchTouchEvent. Down and move map the finger's y to a slot, highlight it and report
 * onCharacterTouched. Up clears the highlight and reports onCharacterSelected with the slot's
 * string, or null outside the list.
 */
package com.cytavo.official.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cytavo.official.util.DensityUtil;

import java.util.ArrayList;

public class RightCharacterListView extends View {

	private ArrayList<String> characters = null;

	private static final int SELECTED_COLOR = Color.parseColor("#00B4C9");

	private static final int NORMAL_COLOR = Color.parseColor("#999999");

	/**
	 * Default is 12dp in pixels. Field initialisers run after super, so getContext is already set.
	 */
	private int textSize = DensityUtil.dpToPx(getContext(), 12.0F);

	/**
	 * -1 means no highlight; a slot is highlighted only while a finger is down.
	 */
	int selectedIndex = -1;

	Paint paint = new Paint();

	boolean touching = false;

	public RightCharacterListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public RightCharacterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RightCharacterListView(Context context) {
		super(context);
	}

	public void setCharacters(ArrayList<String> characters) {
		this.characters = characters;
		invalidate();
	}

	public int getTextSize() {
		return this.textSize;
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (null == characters) {
			return;
		}
		if (0 == characters.size()) {
			return;
		}
		float x = getMeasuredWidth() / 2;
		// Integer division: height 530 with 26 strings gives 20px slots, and the 10 leftover
		// pixels stay empty at the bottom.
		float singleHeight = getMeasuredHeight() / characters.size();
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setAntiAlias(true);
		paint.setTextSize(textSize);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.CENTER);
		for (int i = 0; i < characters.size(); i++) {
			paint.setColor(NORMAL_COLOR);
			paint.setFakeBoldText(false);
			if (i == selectedIndex) {
				paint.setColor(SELECTED_COLOR);
				paint.setFakeBoldText(true);
			}
			// The text baseline sits at the slot's middle. E.g. slot 2 with 20px slots gives 50.
			float y = (i + 0.5f) * singleHeight;

			canvas.drawText(characters.get(i), x, y, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean consumed = false;
		int action = event.getAction();
		int y = (int) event.getY();
		int index;
		CharacterSelectListener selectListener = this.selectListener;
		if (null == characters) {
			return consumed;
		}
		if (0 == characters.size()) {
			return consumed;
		}
		// Uses the same integer slot height as onDraw, so touches match drawn rows. E.g. y 45 with
		// 20px slots gives slot 2.
		index = y / (getMeasuredHeight() / characters.size());
		switch (action) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			touching = true;
			if (null != selectListener) {
				// An index past either end is ignored and leaves the last highlight in place.
				if (index >= 0 && index < characters.size()) {
					selectListener.onCharacterTouched(characters.get(index), index);
					selectedIndex = index;
					invalidate();
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			touching = false;
			selectedIndex = -1;
			invalidate();
			if (null != selectListener) {
				if (index >= 0 && index < characters.size()) {
					selectListener.onCharacterSelected(characters.get(index));
				} else {
					selectListener.onCharacterSelected(null);
				}
			}
			break;
		// Other actions, ACTION_CANCEL included, change nothing.
		default:
			break;
		}
		// Once the list is non-empty every event counts as consumed, and super is never called, so
		// onTouchEvent does not run.
		consumed = true;
		return consumed;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	CharacterSelectListener selectListener;

	public void setSelectListener(CharacterSelectListener selectListener) {
		this.selectListener = selectListener;
	}

	public interface CharacterSelectListener {
		public void onCharacterTouched(String character, int index);

		public void onCharacterSelected(String character);
	}

}

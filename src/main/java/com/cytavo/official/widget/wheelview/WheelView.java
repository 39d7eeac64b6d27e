/*
 * Shows visibleItems / 2 rows above and below the current item, rebuilt from scratch on each
 * change with fresh adapter rows and no convertView. setCurrentItem clamps the index, rebuilds the
 * rows and then tells the listeners. A vertical drag moves the current item by one for each row
 * height crossed.
 */
package com.cytavo.official.widget.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of rows around the current item; dragging up or down by a row's height moves the
 * current item by one. The middle row is the current item.
 */
public class WheelView extends LinearLayout {

	private WheelViewAdapter adapter;
	/**
	 * An even count shows one row more than asked: 4 gives half 2, so 5 rows.
	 */
	private int visibleItems = 5;
	private int currentItem;
	private final List<WheelChangeListener> changingListeners = new ArrayList<WheelChangeListener>();
	private float lastY;

	public WheelView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
	}

	public void setViewAdapter(WheelViewAdapter adapter) {
		this.adapter = adapter;
		currentItem = 0;
		rebuild();
	}

	public WheelViewAdapter getViewAdapter() {
		return adapter;
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		rebuild();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * An index past either end selects the nearest item. Listeners hear of a change.
	 */
	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		// Example: with 10 items, index 12 becomes 9 and index -3 becomes 0; a clamped index equal
		// to the current one changes nothing and tells no one.
		index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			rebuild();
			// Listeners run on a copy, so one may add listeners during the call without a
			// ConcurrentModificationException.
			for (WheelChangeListener listener : new ArrayList<WheelChangeListener>(changingListeners)) {
				listener.onChanged(this, old, index);
			}
		}
	}

	public void addChangingListener(WheelChangeListener listener) {
		changingListeners.add(listener);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastY = event.getY();
				return true;
			case MotionEvent.ACTION_MOVE:
				// The row height comes from the first child and is at least 1, so nothing is
				// divided by zero before layout.
				int rowHeight = getChildCount() > 0 ? Math.max(1, getChildAt(0).getHeight()) : 1;
				// Dragging up raises the index. Example: with 40 px rows, a finger moving from 200
				// to 110 gives 90 / 40 = 2 rows; lastY becomes 120, so the 10 px left over counts
				// toward the next move.
				int rows = (int) ((lastY - event.getY()) / rowHeight);
				if (rows != 0) {
					lastY -= rows * rowHeight;
					setCurrentItem(currentItem + rows);
				}
				return true;
			default:
				return super.onTouchEvent(event);
		}
	}

	private void rebuild() {
		removeAllViews();
		if (adapter == null) {
			return;
		}
		int half = visibleItems / 2;
		// Slots past either end are blank Views, so the current item stays in the middle. Every
		// row has weight 1 and height 0, so they share the height equally.
		for (int i = currentItem - half; i <= currentItem + half; i++) {
			View row;
			if (i < 0 || i >= adapter.getItemsCount()) {
				row = new View(getContext());
			} else {
				row = adapter.getItem(i, null, this);
				// The current item is drawn fully opaque and its neighbours at 0.4.
				row.setAlpha(i == currentItem ? 1f : 0.4f);
			}
			addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		}
	}
}

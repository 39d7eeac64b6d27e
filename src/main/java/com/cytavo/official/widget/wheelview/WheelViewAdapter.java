/*
 * Supplies a wheel's row count and builds, or reuses, the view shown for each row index.
 */
package com.cytavo.official.widget.wheelview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Rows of a WheelView.
 */
public interface WheelViewAdapter {

	int getItemsCount();

	View getItem(int index, View convertView, ViewGroup parent);
}

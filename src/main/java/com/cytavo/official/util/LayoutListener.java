package com.cytavo.official.util;

/**
 * Told the date picked on a year, month and day picker: the numbers, then the wheel positions.
 */
public interface LayoutListener {

	void onBoundsChanged(int year, int month, int day, int yearIndex, int monthIndex, int dayIndex);
}

package com.cytavo.official.util;

/**
 * Told the month picked on a year and month picker: the numbers, then the wheel positions. The
 * "until now" entry gives year 2030.
 */
public interface ScrollListener {

	void onScrollChanged(int year, int month, int yearIndex, int monthIndex);
}

/*
 * Holds one menu button's settings. The fields are package-private, so code in this package can
 * read them directly as well as through the getters. Each field starts at its Java default, so an
 * item with no setter called has width 0, a null title and background, and icon 0.
 */
package com.cytavo.official.widget.swipemenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: a background, a width in pixels, and a title or an icon.
 */
public class SwipeMenuItem {

	final Context context;
	Drawable background;
	int width;
	String title;
	int titleColor;
	int titleSize;
	int icon;

	public SwipeMenuItem(Context context) {
		this.context = context;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	/**
	 * Stored as given, in pixels, with no check for zero or negative values.
	 */
	public void setWidth(int width) {
		this.width = width;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleColor(int titleColor) {
		this.titleColor = titleColor;
	}

	/**
	 * In sp.
	 */
	public void setTitleSize(int titleSize) {
		this.titleSize = titleSize;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public Drawable getBackground() {
		return background;
	}

	public int getWidth() {
		return width;
	}

	public String getTitle() {
		return title;
	}

	public int getTitleColor() {
		return titleColor;
	}

	public int getTitleSize() {
		return titleSize;
	}

	public int getIcon() {
		return icon;
	}
}

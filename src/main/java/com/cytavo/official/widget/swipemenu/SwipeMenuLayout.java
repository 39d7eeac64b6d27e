package com.cytavo.official.widget.swipemenu;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A list row whose swipe menu can be opened and closed.
 */
public abstract class SwipeMenuLayout extends ViewGroup {

	public SwipeMenuLayout(Context context) {
		super(context);
	}

	public abstract void openMenu();

	public abstract void closeMenu();
}

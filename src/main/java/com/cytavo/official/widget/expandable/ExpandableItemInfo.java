package com.cytavo.official.widget.expandable;

import android.view.View;

/**
 * A group or child row's view, and whether it is the recycled view handed in.
 */
public class ExpandableItemInfo {

	public final View view;
	public final boolean recycled;

	public ExpandableItemInfo(View view, boolean recycled) {
		this.view = view;
		this.recycled = recycled;
	}
}

package com.cytavo.official.widget.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list of people (friends, employees).
 */
public class ItemListView extends ListView {

	/** A row of an ItemListView. */
	public static class ListItem {
	}

	public ItemListView(Context context) {
		super(context);
	}

	public ItemListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

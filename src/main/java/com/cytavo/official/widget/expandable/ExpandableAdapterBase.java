package com.cytavo.official.widget.expandable;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

/**
 * Rows of a PullableExpandableListView; says which groups and children carry a swipe menu.
 */
public abstract class ExpandableAdapterBase extends BaseExpandableListAdapter {

	/** Whether the group row has a swipe menu. */
	public abstract boolean isGroupSelectable(int groupPosition);

	/** Whether the child row has a swipe menu. */
	public abstract boolean isGroupEnabled(int groupPosition, int childPosition);

	public abstract ExpandableItemInfo createGroupItem(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent);

	public abstract ExpandableItemInfo createChildItem(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent);

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		return createGroupItem(groupPosition, isExpanded, convertView, parent).view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
			View convertView, ViewGroup parent) {
		return createChildItem(groupPosition, childPosition, isLastChild, convertView, parent).view;
	}
}

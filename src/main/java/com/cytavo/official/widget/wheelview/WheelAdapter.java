/*
 * Subclasses supply only getItemText. getItem inflates the item layout when there is no
 * convertView to reuse, without attaching it to the parent, and sets the text of the view whose id
 * was given to setItemTextResource.
 */
package com.cytavo.official.widget.wheelview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel rows made from a layout whose text view shows getItemText.
 */
public abstract class WheelAdapter implements WheelViewAdapter {

	private final Context context;
	private final int itemResource;
	/**
	 * Looked up again in the row on every getItem call; it is 0 until setItemTextResource is
	 * called.
	 */
	private int itemTextResource;

	protected WheelAdapter(Context context, int itemResource) {
		this.context = context;
		this.itemResource = itemResource;
	}

	public void setItemTextResource(int itemTextResource) {
		this.itemTextResource = itemTextResource;
	}

	protected abstract CharSequence getItemText(int index);

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The parent is passed only for layout params; attachToRoot false leaves adding the
			// row to the caller.
			convertView = LayoutInflater.from(context).inflate(itemResource, parent, false);
		}
		((TextView) convertView.findViewById(itemTextResource)).setText(getItemText(index));
		return convertView;
	}
}

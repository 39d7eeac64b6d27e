package com.cytavo.official.widget.adapter;

import android.widget.BaseAdapter;

/**
 * An adapter of rows grouped in sections (the invitees).
 */
public abstract class SectionListAdapter extends BaseAdapter {

	/** A row of a section. */
	public static class Item {
	}
}

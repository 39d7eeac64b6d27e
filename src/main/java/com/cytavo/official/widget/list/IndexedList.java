package com.cytavo.official.widget.list;

/**
 * A list indexed by letter (the friend requests).
 */
public class IndexedList {

	/** A row of an IndexedList. */
	public static class Item {
	}
}

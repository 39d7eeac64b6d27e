package com.cytavo.official.widget.list;

/**
 * Holder of the base type of the rows shown by list adapters.
 */
public class ItemAdapter {

	/**
	 * Base of a row of a list.
	 */
	public static class Item {
	}
}

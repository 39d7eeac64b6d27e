package com.cytavo.official.eventbus;

/**
 * Posted when the filter of a card list was switched. filterType tells which list; for the
 * meet-people list typeCode tells which of its kinds.
 */
public class FilterSwipedEvent {

	public static final int FILTER_TYPE_CHANCE = 1;

	public static final int FILTER_TYPE_DASHAN = 2;

	public int filterType;

	public int typeCode;
}

package com.cytavo.official.widget.swipemenu;

/**
 * Fills the swipe menu of a row: create for the rows of a plain list, createGroupMenu and
 * createChildMenu for the rows of an expandable list. A menu left empty is not shown.
 */
public interface SwipeMenuCreator {

	default void create(SwipeMenu menu) {
	}

	default void createGroupMenu(SwipeMenu menu) {
	}

	default void createChildMenu(SwipeMenu menu) {
	}
}

package com.cytavo.official.widget.swipemenu;

/**
 * A SwipeMenuCreator for an expandable list named by what it builds: onMenuCreated fills a
 * group's menu, createDeleteMenu a child's.
 */
public interface SwipeMenuCreator2 extends SwipeMenuCreator {

	void onMenuCreated(SwipeMenu menu);

	void createDeleteMenu(SwipeMenu menu);

	@Override
	default void createGroupMenu(SwipeMenu menu) {
		onMenuCreated(menu);
	}

	@Override
	default void createChildMenu(SwipeMenu menu) {
		createDeleteMenu(menu);
	}
}

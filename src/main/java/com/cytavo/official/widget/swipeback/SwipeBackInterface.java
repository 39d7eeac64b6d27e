package com.cytavo.official.widget.swipeback;

/**
 * A screen that can be closed by dragging it to the right from its left edge.
 */
public interface SwipeBackInterface {

	SwipeBackLayout getSwipeBackLayout();

	void setSwipeBackEnable(boolean enable);

	void scrollToFinishActivity();
}

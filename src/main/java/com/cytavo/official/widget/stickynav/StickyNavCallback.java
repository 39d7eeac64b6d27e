/*
 * Declares two notifications, each passing a TouchHandler and an integer header offset.
 */
package com.cytavo.official.widget.stickynav;

/**
 * 
 * @Title: StickyNavCallback.java 
 * @Package com.cytavo.official.widget.stickynav 
 * 
 */
public interface StickyNavCallback {
	void onHeaderMoved(TouchHandler touchHandler, int yOffset);

	void onHeaderFixed(TouchHandler touchHandler, int yOffset);
}

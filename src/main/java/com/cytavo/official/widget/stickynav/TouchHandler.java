package com.cytavo.official.widget.stickynav;

import android.view.MotionEvent;

/**
 * 
 * @Title: TouchHandler.java
 * @Package com.cytavo.official.widget.stickynav
 * @Description: 事件处理接口
 * 
 */
public interface TouchHandler {
	/**
	 * Returning true on a down event lets a collapsed header start dragging.
	 */
	boolean dispatchTouch(MotionEvent event);
}

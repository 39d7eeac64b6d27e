/*
 * Makes ClickableSpan links in a TextView fire only on a quick tap. A press on a link selects it
 * and records the time, and a release over a link within 500 ms calls its onClick. Touches outside
 * any link clear the selection and, like every other touch action, go to LinkMovementMethod. One
 * lazily created instance is shared through getInstance.
 */
package com.cytavo.official.util;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * TextView的URL点击过滤类
 * 
 */
public class DebouncedLinkMovementMethod extends LinkMovementMethod {

	private static final long CLICK_INTERVAL_MS = 500;
	private static DebouncedLinkMovementMethod instance;

	/**
	 * Time of the last press on a link, shared by every TextView that uses the single instance.
	 */
	private long lastClickTime;

	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
			int x = (int) event.getX();
			int y = (int) event.getY();

			// Converts view coordinates to layout coordinates. Example: with paddingLeft 20 and
			// scrollX 0, a touch at x=120 maps to layout x=100.
			x -= widget.getTotalPaddingLeft();
			y -= widget.getTotalPaddingTop();

			x += widget.getScrollX();
			y += widget.getScrollY();

			Layout layout = widget.getLayout();
			int line = layout.getLineForVertical(y);
			int off = layout.getOffsetForHorizontal(line, x);

			ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
			if (link.length != 0) {
				if (action == MotionEvent.ACTION_UP) {
					// 只有按下后短时间内抬起才算点击
					if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL_MS) {
						link[0].onClick(widget);
					}
				} else if (action == MotionEvent.ACTION_DOWN) {
					Selection.setSelection(buffer, buffer.getSpanStart(link[0]),
							buffer.getSpanEnd(link[0]));
					lastClickTime = System.currentTimeMillis();
				}
				// Returning true consumes both press and release on a link, so the superclass
				// never also clicks it.
				return true;
			} else {
				Selection.removeSelection(buffer);
			}
		}
		return super.onTouchEvent(widget, buffer, event);
	}

	public static DebouncedLinkMovementMethod getInstance() {
		if (instance == null) {
			instance = new DebouncedLinkMovementMethod();
		}
		return instance;
	}
}

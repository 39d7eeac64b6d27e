package com.cytavo.official.widget.pullableview;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;

/**
 * The sideways drag over a list row that opens or closes its swipe menu. Only one menu is open at
 * a time; a drag released past half the menu's width leaves it open.
 */
class MenuSwipe {

	/** Told when a row starts and stops following the finger. */
	interface Listener {
		void onSwipeStart(int position);

		void onSwipeEnd(int position);
	}

	/** The list's own touch handling. */
	interface ListTouch {
		boolean onTouchEvent(MotionEvent ev);
	}

	private float downX;
	private float downY;
	private int startScroll;
	private MenuRow row;
	private MenuRow openRow;
	private boolean swiping;
	private int downPosition;

	/** True when the event belongs to a row swipe and the list must not scroll with it. */
	boolean onTouch(AbsListView list, MotionEvent ev, Listener listener) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				downY = ev.getY();
				swiping = false;
				downPosition = list.pointToPosition((int) downX, (int) downY);
				View child = downPosition == AbsListView.INVALID_POSITION ? null
						: list.getChildAt(downPosition - list.getFirstVisiblePosition());
				row = child instanceof MenuRow && ((MenuRow) child).getMenuWidth() > 0 ? (MenuRow) child : null;
				if (openRow != null && openRow != row) {
					openRow.closeMenu();
					openRow = null;
				}
				startScroll = row == null ? 0 : row.getScrollX();
				return false;
			case MotionEvent.ACTION_MOVE:
				float dx = ev.getX() - downX;
				if (!swiping && row != null
						&& Math.abs(dx) > ViewConfiguration.get(list.getContext()).getScaledTouchSlop()
						&& Math.abs(dx) > Math.abs(ev.getY() - downY)) {
					swiping = true;
					if (listener != null) {
						listener.onSwipeStart(downPosition);
					}
				}
				if (swiping) {
					row.swipeTo((int) (startScroll - dx));
				}
				return swiping;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (!swiping) {
					return false;
				}
				swiping = false;
				if (row.getScrollX() > row.getMenuWidth() / 2) {
					row.openMenu();
					openRow = row;
				} else {
					row.closeMenu();
				}
				if (listener != null) {
					listener.onSwipeEnd(downPosition);
				}
				return true;
			default:
				return swiping;
		}
	}

	/** Gives ev to the swipe, or else to the list; each swiping move cancels the list's own touch. */
	boolean onTouchEvent(AbsListView list, MotionEvent ev, Listener listener, ListTouch own) {
		if (!onTouch(list, ev, listener)) {
			return own.onTouchEvent(ev);
		}
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			MotionEvent cancel = MotionEvent.obtain(ev);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			own.onTouchEvent(cancel);
			cancel.recycle();
		}
		return true;
	}

	/** Whether the list shows its top end (or nothing). */
	static boolean atTop(AbsListView list) {
		return list.getCount() == 0 || (list.getFirstVisiblePosition() == 0 && list.getChildAt(0) != null
				&& list.getChildAt(0).getTop() >= 0);
	}

	/** Whether the list shows its bottom end (or nothing). */
	static boolean atBottom(AbsListView list) {
		if (list.getCount() == 0) {
			return true;
		}
		View last = list.getChildAt(list.getLastVisiblePosition() - list.getFirstVisiblePosition());
		return list.getLastVisiblePosition() == list.getCount() - 1 && last != null
				&& last.getBottom() <= list.getHeight();
	}

	void closeOpenMenu() {
		if (openRow != null) {
			openRow.closeMenu();
			openRow = null;
		}
	}
}

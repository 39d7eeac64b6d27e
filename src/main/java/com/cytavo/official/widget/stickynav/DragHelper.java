/*
 * Turns a stream of MotionEvents into one vertical drag and reports it through DragCallback.
 * interceptTouch decides from the down and the first moves whether a drag starts. handleTouchEvent
 * then forwards each move as onDrag and ends with onRelease, which carries the fling velocity.
 * resetState clears the shared positions and the tracker after every up or cancel. A callback must
 * be set before the first event, because interceptTouch calls it on each down.
 */
package com.cytavo.official.widget.stickynav;

import static android.view.MotionEvent.ACTION_CANCEL;
import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_POINTER_UP;
import static android.view.MotionEvent.ACTION_UP;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * 
 * @Title: DragHelper.java
 * @Package com.cytavo.official.widget.stickynav
 * @Description: 拖动事件处理类
 * 
 */
public class DragHelper {
	private boolean active;
	/**
	 * When true, a drag can start only from a down at or below stickyOffset and only on upward
	 * movement. When false, it can start only on downward movement past touchSlop.
	 */
	private boolean interceptEnabled = true;
	private boolean isDragging;
	private float initialX, initialY;
	private float lastY = -1;
	private VelocityTracker velocityTracker;

	private int touchSlop;
	private int minFlingVelocity;
	private int maxFlingVelocity;

	public static interface DragCallback {
		boolean onIntercept(MotionEvent ev);

		void onScroll(float startY);

		/**
		 * 拖动过程回调
		 * 
		 * @param y
		 *            当前触摸位置
		 * @param diffY
		 *            与上次触摸位置的差值
		 */
		void onDrag(float y, float diffY);

		void onRelease(boolean fling, float yvel);
	}

	private int stickyOffset;

	private DragCallback callback;

	private DragHelper() {
	}

	public DragHelper(Context context) {
		this(context, null);
	}

	public DragHelper(Context context, DragCallback callback) {
		ViewConfiguration configuration = ViewConfiguration.get(context);
		this.touchSlop = configuration.getScaledTouchSlop();
		this.minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		this.maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

		this.callback = callback;
	}

	public void setCallback(DragCallback callback) {
		this.callback = callback;
	}

	public boolean interceptTouch(MotionEvent event, int stickyOffset) {
		this.stickyOffset = stickyOffset;
		float x = event.getX();
		float y = event.getY();

		switch (event.getAction()) {
		case ACTION_DOWN:
			// With interception off, a down is recorded only if the callback claims it. Otherwise
			// initialY keeps its reset value of -1 (or 0 before any reset), and the move check
			// below then rejects every later move.
			if (!callback.onIntercept(event) && !interceptEnabled) {
				break;
			}
			if (interceptEnabled && y < stickyOffset) {
				return isDragging;
			}
			initialX = x;
			initialY = y;

			break;
		case ACTION_MOVE:
			if (initialY <= 0 || isDragging) {
				return isDragging;
			}
			float diffY = y - initialY;
			float diffX = x - initialX;

			// Example with touchSlop 8: while collapsed, a move from y 300 to 310 qualifies; while
			// expanded, a move to y 299 qualifies. In both cases the vertical travel must also
			// exceed the horizontal travel.
			if ((!interceptEnabled && diffY > touchSlop)
					|| (interceptEnabled && diffY < 0)) {
				if (Math.abs(diffY) > Math.abs(diffX)) {
					isDragging = true;
					callback.onScroll(y);
				}
			}
			break;
		case ACTION_UP:
		case ACTION_CANCEL:
			if (isDragging) {
				callback.onRelease(false, 0f);
			}
			resetState();
			break;
		}

		return isDragging;
	}

	public boolean handleTouchEvent(MotionEvent event) {
		if (event.getAction() == ACTION_DOWN) {
			active = true;
		}
		if (active) {
			// Until a drag starts, events are routed back through interceptTouch so the gesture
			// can still become one. lastY is seeded from the first event handled while dragging,
			// and later deltas are measured from there.
			if (!isDragging) {
				interceptTouch(event, stickyOffset);
				return true;
			}
			if (lastY == -1) {
				lastY = event.getY();
			}
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);

		final int action = event.getActionMasked();
		final int count = event.getPointerCount();
		switch (action) {
		case ACTION_MOVE:
			float y = event.getY();
			float diffY;

			if (isDragging && y != lastY) {
				diffY = (lastY != -1) ? y - lastY : 0;
				this.callback.onDrag(y, diffY);
				lastY = y;
			}
			break;
		case ACTION_POINTER_UP:
			// Velocities are in pixels per second, capped at the system maximum. If any remaining
			// pointer moves against the lifted one (a negative dot product), the tracker is
			// cleared so the opposing motion is not merged into one velocity.
			velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
			final int pointerIndex = event.getActionIndex();
			final int pointerId = event.getPointerId(pointerIndex);
			final float velX = velocityTracker.getXVelocity(pointerId);
			final float velY = velocityTracker.getYVelocity(pointerId);

			for (int i = 0; i < count; i++) {
				if (i == pointerIndex) {
					continue;
				}
				final int secondaryId = event.getPointerId(i);
				final float secondaryVelX = velocityTracker
						.getXVelocity(secondaryId);
				final float secondaryVelY = velocityTracker
						.getYVelocity(secondaryId);
				if (velX * secondaryVelX + velY * secondaryVelY < 0) {
					velocityTracker.clear();
					break;
				}
			}
			break;
		case ACTION_UP:
		case ACTION_CANCEL:
			boolean fling = false;
			float yVelocity = 0;
			if (isDragging) {
				if (action == ACTION_UP) {
					velocityTracker.computeCurrentVelocity(1000,
							maxFlingVelocity);
					// Only the first pointer's speed decides the fling. A cancel always releases
					// with fling false and velocity 0.
					float yVel = velocityTracker.getYVelocity(event
							.getPointerId(0));
					fling = Math.abs(yVel) > minFlingVelocity;
					yVelocity = yVel;
				}

				callback.onRelease(fling, yVelocity);
			}

			resetState();
			break;
		}

		return true;
	}

	/**
	 * Runs after onRelease on both release paths, so the callback can still read initialY and
	 * lastY before they return to -1.
	 */
	private void resetState() {
		isDragging = false;
		active = false;
		initialY = lastY = -1;

		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	public void setInterceptEnabled(boolean lock) {
		this.interceptEnabled = lock;
	}

	public float getInitialY() {
		return initialY;
	}

	public float getLastY() {
		return lastY;
	}
}

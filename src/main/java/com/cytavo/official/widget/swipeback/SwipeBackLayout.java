package com.cytavo.official.widget.swipeback;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps the activity's content. A drag that starts at the left edge moves the content with the
 * finger; let go past a third of the width and the activity slides out and finishes.
 */
public class SwipeBackLayout extends FrameLayout {

	private static final int EDGE_DP = 20;
	private static final int ANIM_MS = 200;

	private Activity activity;
	private View content;
	private boolean enableGesture = true;
	private final int edgeSize;
	private final int touchSlop;
	private float downX;
	private boolean tracking;
	private boolean dragging;

	public SwipeBackLayout(Context context) {
		super(context);
		edgeSize = (int) (EDGE_DP * context.getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setEnableGesture(boolean enable) {
		enableGesture = enable;
	}

	/**
	 * Moves the decor view's child into this layout and puts this layout in its place.
	 */
	public void attachToActivity(Activity activity) {
		this.activity = activity;
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		View decorChild = decor.getChildAt(0);
		// The window background moves onto the content, so it slides along with it.
		TypedArray a = activity.getTheme().obtainStyledAttributes(
				new int[] { android.R.attr.windowBackground });
		decorChild.setBackgroundResource(a.getResourceId(0, 0));
		a.recycle();
		activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		decor.removeView(decorChild);
		addView(decorChild);
		content = decorChild;
		decor.addView(this);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!enableGesture || content == null) {
			return false;
		}
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				tracking = downX <= edgeSize;
				dragging = false;
				break;
			case MotionEvent.ACTION_MOVE:
				if (tracking && ev.getX() - downX > touchSlop) {
					dragging = true;
				}
				break;
			default:
				tracking = false;
				break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!dragging) {
			// An edge press that no child took comes here; its moves can still start the drag.
			boolean pastSlop = ev.getActionMasked() == MotionEvent.ACTION_MOVE && ev.getX() - downX > touchSlop;
			if (!tracking || !pastSlop) {
				return tracking && ev.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(ev);
			}
			dragging = true;
		}
		float dx = Math.max(0, ev.getX() - downX);
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_MOVE:
				content.setTranslationX(dx);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				dragging = false;
				tracking = false;
				if (dx > getWidth() / 3) {
					scrollToFinish();
				} else {
					content.animate().translationX(0).setDuration(ANIM_MS);
				}
				break;
			default:
				break;
		}
		return true;
	}

	/**
	 * Slides the content out to the right, then finishes the activity.
	 */
	public void scrollToFinish() {
		if (content == null || activity.isFinishing()) {
			return;
		}
		content.animate().translationX(getWidth()).setDuration(ANIM_MS)
				.withEndAction(new FinishRunnable(activity));
	}
}

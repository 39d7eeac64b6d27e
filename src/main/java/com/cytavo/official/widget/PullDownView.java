/*
 * A FrameLayout that stacks its children vertically with a loading header above the content, and
 * hides that header by scrolling down by its height after each layout. release() animates a
 * Scroller either to reveal the header or to hide it again. When a release animation ends,
 * computeScroll sets locked and then either hands a PullDownRefreshRunnable to SingleThreadRunner
 * or calls the RefreshListener and posts MSG_REFRESH_DONE to the handler. finish() posts the same
 * message. All touches are dropped while locked is true.
 */
package com.cytavo.official.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.cytavo.lbs.R;
import com.cytavo.official.util.SingleThreadRunner;

public class PullDownView extends FrameLayout {

	private Context context;

	private Scroller scroller;

	private View headerView;

	private FrameLayout.LayoutParams headerParams;

	/**
	 * Cleared by the first onLayout, so the header is added as child 0 only once.
	 */
	private boolean firstLayout = true;

	private boolean released = false;

	private boolean pullEnabled = true;

	/**
	 * Package-private; within this class only computeScroll sets it, always to true.
	 */
	boolean locked = false;

	private int paddingTop = 0;

	private boolean autoRefresh = false;

	/**
	 * Header height from the latest layout, which is also the scroll offset that hides the header.
	 */
	int headerHeight;

	RefreshListener refreshListener;

	private SizeChangedListener sizeChangedListener;

	Handler handler = new PullDownHandler(this);

	public PullDownView(Context context) {
		this(context, null);
	}

	public PullDownView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		scroller = new Scroller(context, new AccelerateDecelerateInterpolator());
		this.context = context;
	}

	public PullDownView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (firstLayout) {
			// If setHeaderPadding already ran, its header and params are reused, keeping the
			// padding.
			if (null == headerView) {
				headerView = inflate(context, R.layout.chat_pulldown_loading, null);
				headerParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
				headerView.setPadding(0, 0, 0, 0);
			}
			addView(headerView, 0, headerParams);
			firstLayout = false;
		}

		// Places children top to bottom, ignoring FrameLayout gravity; GONE children take no
		// space. E.g. a 60px header and an 800px list get tops 0 and 60.
		int count = getChildCount();
		int top = 0;
		for (int i = 0; i < count; i++) {
			View child = getChildAt(i);
			int childHeight = child.getMeasuredHeight();
			if (child.getVisibility() != View.GONE) {
				child.layout(0, top, child.getMeasuredWidth(), top + childHeight);
				top += childHeight;
			}
		}
		// Scrolling by the header's height parks it just above the visible area, so each layout
		// pass also resets any partial pull.
		headerHeight = headerView.getHeight();
		scrollTo(0, headerHeight);
	}

	@Override
	public void computeScroll() {
		// Each frame moves to the Scroller's current position and requests another draw, which
		// calls back here.
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		} else {
			// released is cleared first, so the refresh step runs once per release.
			if (this.released) {
				this.released = false;
				locked = true;
				if (autoRefresh) {
					SingleThreadRunner.execute(new PullDownRefreshRunnable(this));
				} else {
					if (refreshListener != null) {
						refreshListener.onRefresh();
					}
					// Without autoRefresh the listener runs on this thread, and the done message
					// is posted right after it.
					handler.obtainMessage(MSG_REFRESH_DONE).sendToTarget();
				}
			}
		}
		super.computeScroll();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Returning false drops the whole gesture, children included.
		if (locked) {
			return false;
		} else {
			return super.dispatchTouchEvent(ev);
		}
	}

	public void setAutoRefresh(boolean autoRefresh) {
		this.autoRefresh = autoRefresh;
	}

	public void finish() {
		handler.obtainMessage(MSG_REFRESH_DONE).sendToTarget();
	}

	/**
	 * Scrolls over 200 ms to getScrollY plus dy. With the header INVISIBLE the target is
	 * headerHeight, hiding it; with it VISIBLE the target is 0. E.g. scrollY 40, headerHeight 100,
	 * invisible: dy = 60, ending at 100. Only this branch sets released and so starts the refresh
	 * step.
	 */
	public void release() {
		if (pullEnabled) {
			if (headerView.getVisibility() == INVISIBLE) {
				scroller.startScroll(0, getScrollY(), 0, -getScrollY() + headerHeight, 200);
			} else if (headerView.getVisibility() == VISIBLE) {
				scroller.startScroll(0, getScrollY(), 0, -getScrollY(), 200);
			}
			this.released = true;
		} else {
			scroller.startScroll(0, getScrollY(), 0, -getScrollY() + headerHeight, 200);
		}
		// The redraw makes computeScroll run, and that drives the scroll.
		postInvalidate();
	}

	public boolean isLocked() {
		return this.locked;
	}

	public final void setHeaderVisible(boolean visible) {
		int vis = visible ? VISIBLE : INVISIBLE;
		if (headerView != null) {
			headerView.setVisibility(vis);
		}
	}

	public final void setPullEnabled(boolean pullEnabled) {
		this.pullEnabled = pullEnabled;
	}

	public final void setRefreshListener(RefreshListener listener) {
		this.refreshListener = listener;
	}

	public int getHeaderHeight() {
		return this.headerHeight;
	}

	/**
	 * If called before the first layout, the header and params created here are the ones onLayout
	 * adds; the padding pushes the header content down.
	 */
	public void setHeaderPadding(int padding) {
		this.paddingTop = padding;
		if (null == headerView) {
			headerView = inflate(context, R.layout.chat_pulldown_loading, null);
		}
		headerParams = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		headerView.setPadding(0, padding, 0, 0);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if (null != sizeChangedListener) {
			sizeChangedListener.onSizeChanged3(w, h, oldw, oldh);
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public void setSizeChangedListener(SizeChangedListener sizeChangedListener) {
		this.sizeChangedListener = sizeChangedListener;
	}

	public interface RefreshListener {
		public void onRefresh();
	}

	/**
	 * Message code posted to handler by both computeScroll and finish().
	 */
	private static final int MSG_REFRESH_DONE = 0xff00;

	public interface PullCondition {
		boolean canPull();
	}

	public interface SizeChangedListener {
		void onSizeChanged3(int newWidth, int newHeight, int oldwidth, int oldHeight);
	}
}

/*
 * Stand-in for Android-PullToRefresh's PullToRefreshBase (com.handmark.pulltorefresh.library), the
 * members the app calls, including the short names of the modified copy it was built with:
 * f = OnRefreshListener2 (a = pull down, b = pull up), a(listener) = setOnRefreshListener,
 * f() = getRefreshableView(),
 * m() = onRefreshComplete(), a(boolean, a_2) = complete showing the result.
 * Pulled down at its top (or up at its end) past the header's height and let go, it shows
 * "refreshing" and calls the listener until the refresh is completed.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.a.d.a_2;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	/** OnRefreshListener2 under the modified copy's short name, which calls the callbacks a
	 * (pull down) and b (pull up). */
	public interface f<V extends View> {
		default void onPullDownToRefresh(PullToRefreshBase<V> refreshView) {
			a(refreshView);
		}

		default void onPullUpToRefresh(PullToRefreshBase<V> refreshView) {
			b(refreshView);
		}

		default void a(PullToRefreshBase<V> refreshView) {
		}

		default void b(PullToRefreshBase<V> refreshView) {
		}
	}

	public interface OnRefreshListener2<V extends View> extends f<V> {
	}

	private final T refreshableView;
	private final TextView header;
	private final TextView footer;
	private Mode mode = Mode.PULL_FROM_START;
	private OnRefreshListener<T> listener;
	private f<T> listener2;
	private boolean refreshing;
	private float lastY;
	private float pullStart;
	private float pullEnd;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		header = makeBar(context);
		footer = makeBar(context);
		refreshableView = createRefreshableView(context, attrs);
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** The content stands at its top end. */
	protected abstract boolean isReadyForPullStart();

	/** The content stands at its bottom end. */
	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return refreshableView;
	}

	public final T f() {
		return refreshableView;
	}

	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	public final Mode getMode() {
		return mode;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.listener = listener;
	}

	public final void setOnRefreshListener(f<T> listener) {
		this.listener2 = listener;
	}

	public final void a(f<T> listener) {
		setOnRefreshListener(listener);
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	public final void onRefreshComplete() {
		refreshing = false;
		setBarHeight(header, 0);
		setBarHeight(footer, 0);
	}

	public final void m() {
		onRefreshComplete();
	}

	/** Pull down only (the company feed loads more from its footer). */
	public final void I() {
		setMode(Mode.PULL_FROM_START);
	}

	/** Ends the refresh; with show, the result stays in view for a moment first. */
	public final void a(boolean show, a_2 state) {
		if (!show) {
			onRefreshComplete();
			return;
		}
		String text = state == a_2.SUCCESS ? "Refreshed" : "Refresh failed";
		header.setText(text);
		footer.setText(text);
		postDelayed(new Runnable() {
			@Override
			public void run() {
				onRefreshComplete();
			}
		}, 800);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (refreshing || mode == Mode.DISABLED) {
			return super.dispatchTouchEvent(ev);
		}
		boolean fromStart = mode == Mode.PULL_FROM_START || mode == Mode.BOTH;
		boolean fromEnd = mode == Mode.PULL_FROM_END || mode == Mode.BOTH;
		int threshold = barHeight();
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastY = ev.getY();
				pullStart = 0;
				pullEnd = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				float dy = (ev.getY() - lastY) / 2;
				lastY = ev.getY();
				if (fromStart && (pullStart > 0 || (pullEnd == 0 && dy > 0 && isReadyForPullStart()))) {
					pullStart = Math.max(0, pullStart + dy);
					header.setText(pullStart >= threshold ? "Release to refresh" : "Pull down to refresh");
					setBarHeight(header, (int) pullStart);
					return cancelChild(ev);
				}
				if (fromEnd && (pullEnd > 0 || (dy < 0 && isReadyForPullEnd()))) {
					pullEnd = Math.max(0, pullEnd - dy);
					footer.setText(pullEnd >= threshold ? "Release to load more" : "Pull up to load more");
					setBarHeight(footer, (int) pullEnd);
					return cancelChild(ev);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (pullStart >= threshold || pullEnd >= threshold) {
					boolean down = pullStart >= threshold;
					refreshing = true;
					TextView bar = down ? header : footer;
					bar.setText(down ? "Refreshing…" : "Loading…");
					setBarHeight(bar, threshold);
					callListener(down);
					return cancelChild(ev);
				} else if (pullStart > 0 || pullEnd > 0) {
					onRefreshComplete();
					return cancelChild(ev);
				}
				break;
			default:
				break;
		}
		return super.dispatchTouchEvent(ev);
	}

	private void callListener(boolean down) {
		if (listener != null) {
			listener.onRefresh(this);
		}
		if (listener2 != null) {
			if (down) {
				listener2.onPullDownToRefresh(this);
			} else {
				listener2.onPullUpToRefresh(this);
			}
		}
	}

	private boolean cancelChild(MotionEvent ev) {
		MotionEvent cancel = MotionEvent.obtain(ev);
		cancel.setAction(MotionEvent.ACTION_CANCEL);
		super.dispatchTouchEvent(cancel);
		cancel.recycle();
		return true;
	}

	private int barHeight() {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
				getResources().getDisplayMetrics());
	}

	private static TextView makeBar(Context context) {
		TextView bar = new TextView(context);
		bar.setGravity(Gravity.CENTER);
		return bar;
	}

	private static void setBarHeight(View bar, int height) {
		bar.getLayoutParams().height = height;
		bar.requestLayout();
	}
}

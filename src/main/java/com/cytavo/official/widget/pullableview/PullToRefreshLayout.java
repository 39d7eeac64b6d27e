/*
 * A vertical layout that wraps its Pullable child between a header and a footer bar, both starting
 * at zero height. While idle, dispatchTouchEvent grows a bar with half the finger movement and on
 * release either enters refreshing or loading and calls the listener, or folds the bars back.
 * refreshFinish returns to idle and collapses the bars after 800 ms.
 */
package com.cytavo.official.widget.pullableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytavo.lbs.R;

/**
 * Holds a Pullable view. Pulled down at its top past the header's height and let go, it shows
 * "refreshing" and calls onRefresh; pulled up at its bottom, it calls onLoadMore. refreshFinish
 * shows the result briefly and folds the header or footer away.
 */
public class PullToRefreshLayout extends LinearLayout {

	public static final int SUCCEED = 0;
	public static final int FAIL = 1;

	/** Told to reload the content, or to load its next page. */
	public interface OnRefreshListener {
		void onRefresh(PullToRefreshLayout pullToRefreshLayout);

		void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
	}

	/**
	 * Drags are tracked only in IDLE; REFRESHING and LOADING tell refreshFinish which bar to
	 * label.
	 */
	private static final int IDLE = 0;
	private static final int REFRESHING = 1;
	private static final int LOADING = 2;

	private OnRefreshListener refreshListener;
	private TextView header;
	private TextView footer;
	private Pullable content;
	private int refreshBackgroundColor;
	private int state = IDLE;
	private float lastY;
	private float pullDown;
	private float pullUp;

	public PullToRefreshLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
	}

	public void setRefreshBackgroundColor(int color) {
		refreshBackgroundColor = color;
		if (header != null) {
			header.setBackgroundColor(color);
		}
	}

	/**
	 * Adds the header and the footer around the Pullable child; done once.
	 */
	public void setup() {
		// A set header marks setup as already done.
		if (header != null) {
			return;
		}
		for (int i = 0; i < getChildCount(); i++) {
			// The last Pullable child found wins; with none, content stays null and every touch
			// passes straight through.
			if (getChildAt(i) instanceof Pullable) {
				content = (Pullable) getChildAt(i);
			}
		}
		header = makeBar();
		header.setBackgroundColor(refreshBackgroundColor);
		footer = makeBar();
		// Header goes before all children and footer after them.
		addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Layouts inflated from XML get their bars here; one built in code has to call setup after
		// adding its Pullable child.
		setup();
	}

	/**
	 * Ends a refresh or a load: result SUCCEED or FAIL.
	 */
	public void refreshFinish(int result) {
		if (state == IDLE) {
			return;
		}
		TextView bar = state == LOADING ? footer : header;
		bar.setText(result == SUCCEED ? R.string.ptr_refresh_success_label : R.string.ptr_refresh_fail_label);
		// Idle at once, so new drags are tracked again; the delayed collapse is skipped if a new
		// refresh or load is under way by then.
		state = IDLE;
		postDelayed(new Runnable() {
			@Override
			public void run() {
				if (state == IDLE) {
					setBarHeight(header, 0);
					setBarHeight(footer, 0);
				}
			}
		}, 800);
	}

	void notifyRefresh() {
		if (refreshListener != null) {
			refreshListener.onRefresh(this);
		}
	}

	void notifyLoadMore() {
		if (refreshListener != null) {
			refreshListener.onLoadMore(this);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (content == null || state != IDLE) {
			return super.dispatchTouchEvent(ev);
		}
		// Both the trigger distance and the height a bar keeps while working.
		int threshold = getResources().getDimensionPixelSize(R.dimen.ptr_bar_height);
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastY = ev.getY();
				pullDown = 0;
				pullUp = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				// Half the finger movement: a 200 px drag grows a bar by 100 px.
				float dy = (ev.getY() - lastY) / 2;
				lastY = ev.getY();
				// A pull down starts only on a downward move while no pull up runs and the content
				// is at its top; once started it follows moves both ways, clamped at zero.
				if (pullDown > 0 || (pullUp == 0 && dy > 0 && content.canPullDown())) {
					pullDown = Math.max(0, pullDown + dy);
					header.setText(pullDown >= threshold ? R.string.pull_to_refresh_release_label
							: R.string.pull_to_refresh_pull_label);
					setBarHeight(header, (int) pullDown);
					// Children get a cancel instead of this move, so the content does not scroll
					// as well.
					return cancelChild(ev);
				}
				if (pullUp > 0 || (dy < 0 && content.canPullUp())) {
					pullUp = Math.max(0, pullUp - dy);
					footer.setText(pullUp >= threshold ? R.string.pull_to_refresh_from_bottom_release_label
							: R.string.pull_to_refresh_from_bottom_pull_label);
					setBarHeight(footer, (int) pullUp);
					return cancelChild(ev);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Past the threshold on release, the bar keeps threshold height with the working
				// text until refreshFinish.
				if (pullDown >= threshold) {
					state = REFRESHING;
					header.setText(R.string.pull_to_refresh_refreshing_label);
					setBarHeight(header, threshold);
					notifyRefresh();
					return cancelChild(ev);
				} else if (pullUp >= threshold) {
					state = LOADING;
					footer.setText(R.string.pull_to_refresh_from_bottom_refreshing_label);
					setBarHeight(footer, threshold);
					notifyLoadMore();
					return cancelChild(ev);
				} else if (pullDown > 0 || pullUp > 0) {
					setBarHeight(header, 0);
					setBarHeight(footer, 0);
					return cancelChild(ev);
				}
				break;
			default:
				break;
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Sends a cancel copy of ev to the children, recycles it and reports the event consumed.
	 */
	private boolean cancelChild(MotionEvent ev) {
		MotionEvent cancel = MotionEvent.obtain(ev);
		cancel.setAction(MotionEvent.ACTION_CANCEL);
		super.dispatchTouchEvent(cancel);
		cancel.recycle();
		return true;
	}

	private TextView makeBar() {
		TextView bar = new TextView(getContext());
		bar.setGravity(Gravity.CENTER);
		bar.setTextColor(getResources().getColor(R.color.ptr_bar_text));
		return bar;
	}

	private static void setBarHeight(View bar, int height) {
		bar.getLayoutParams().height = height;
		bar.requestLayout();
	}
}

/*
 * Stacks a header containing an indicator over a ViewPager, so the header can slide up by
 * scrollRange while the pager follows it. Touch events go to DragHelper, whose NavDragCallback
 * moves both views. StickyLayoutListener recomputes scrollRange from the measured heights.
 * collapseHeader and expandHeader animate to the two ends and switch DragHelper's interception
 * mode, which decides which direction can start the next drag.
 */
package com.cytavo.official.widget.stickynav;

import android.content.Context;
import android.util.SparseArray;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;

import com.cytavo.lbs.R;
import com.cytavo.official.util.DensityUtil;

/**
 * 
 * @Title: StickyNavLayout.java
 * @Package com.cytavo.official.widget.stickynav
 * @Description: 粘性导航栏布局，使用：包含导航栏的顶部控件为headerView，导航布局为indicatorView，ViewPager id分别为
 *               id_stickynavlayout_headerview id_stickynavlayout_indicator
 *               id_stickynavlayout_viewpager
 * 
 */
public class StickyNavLayout extends FrameLayout {
	private static final long ANIMATION_DURATION = 300;

	private static final float SCROLL_FACTOR = 1.5f;

	private Interpolator interpolator = new DecelerateInterpolator();

	// ------------- Drag Helper -----------------------//

	DragHelper dragHelper;

	// 可滑动距离
	int scrollRange;

	// 指示区域高度
	int indicatorHeight;

	// 最小滑动距离
	int touchSlop;

	View headerView;
	
	View indicatorView;
	
	ViewPager viewPager;

	/**
	 * Keyed by ViewPager page index; NavDragCallback offers each down to the handler of the
	 * current page.
	 */
	SparseArray<TouchHandler> touchHandlers;

	public StickyNavLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		touchHandlers = new SparseArray<TouchHandler>();
		init();
	}

	public StickyNavLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		touchHandlers = new SparseArray<TouchHandler>();
		init();
	}

	public StickyNavLayout(Context context) {
		super(context);

		touchHandlers = new SparseArray<TouchHandler>();
		init();
	}

	private void init() {
		// This 160dp default stands until the first layout pass replaces it with the measured
		// value.
		scrollRange = DensityUtil.dpToPx(getContext(), 160);
		dragHelper = new DragHelper(getContext());
		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

		getViewTreeObserver().addOnGlobalLayoutListener(new StickyLayoutListener(this));

		dragHelper.setCallback(new NavDragCallback(this));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// indicatorHeight plus scrollRange is the header's full height, so while the header is
		// expanded, a down inside it does not begin tracking. indicatorHeight is 0 before the
		// first layout.
		return dragHelper.interceptTouch(ev, indicatorHeight + scrollRange);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return dragHelper.handleTouchEvent(event);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// The inflated layout must contain views with these three ids, and the third must be a
		// ViewPager, or the lines below fail.
		headerView = findViewById(R.id.id_stickynavlayout_headerview);
		indicatorView = findViewById(R.id.id_stickynavlayout_indicator);
		viewPager = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);

		viewPager.setTranslationY(scrollRange);
	}

	/**
	 * 收起头部
	 *
	 * @param duration
	 *            动画时长
	 */
	final void collapseHeader(long duration) {
		headerView.animate().translationY(-scrollRange).setDuration(duration)
				.setInterpolator(interpolator).start();
		viewPager.animate().translationY(0).setDuration(duration)
				.setInterpolator(interpolator).start();
		// Once collapsed, the header can only be dragged down again, and only past touchSlop.
		dragHelper.setInterceptEnabled(false);
	}

	/**
	 * 展开头部
	 *
	 * @param duration
	 *            动画时长
	 */
	final void expandHeader(long duration) {
		headerView.animate().translationY(0).setDuration(duration)
				.setInterpolator(interpolator).start();
		viewPager.animate().translationY(scrollRange)
				.setDuration(duration).setInterpolator(interpolator).start();

		// Once expanded, only upward movement that starts below the header can begin a drag.
		dragHelper.setInterceptEnabled(true);
	}

	/**
	 * 动画时间计算，最大不得超过{@link #ANIMATION_DURATION}
	 */
	final long computeDuration(boolean expand, float y, boolean fromFling,
							   float yvel) {
		long duration = ANIMATION_DURATION;
		if (fromFling) {
			float distance;
			if (expand) {
				distance = Math.abs(scrollRange) - Math.abs(y);
			} else {
				distance = Math.abs(y);
			}
			// yvel is in pixels per second, so dividing by 1000 gives pixels per millisecond.
			// Example: a distance of 200 at 2000 px/s takes 100 ms, times 1.5 gives 150 ms, under
			// the 300 ms cap. NavDragCallback passes fromFling true only when the speed exceeded
			// the minimum fling velocity, so the divisor is never zero there.
			duration = (long) (distance / (Math.abs(yvel) / 1000) * SCROLL_FACTOR);
			if (duration > ANIMATION_DURATION) {
				duration = ANIMATION_DURATION;
			}
		}

		return duration;
	}

	public SparseArray<TouchHandler> getTouchHandlers() {
		return touchHandlers;
	}

	public void setTouchHandlers(SparseArray<TouchHandler> touchHandlers) {
		this.touchHandlers = touchHandlers;
	}

	public int getIndicatorHeight() {
		return indicatorHeight;
	}

	public int getScrollRange() {
		return scrollRange;
	}
}

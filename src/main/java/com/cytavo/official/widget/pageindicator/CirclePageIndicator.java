/*
 * Draws one dot per adapter page of the attached ViewPager and fills the dot at currentIndex,
 * which is read from the pager when attached and then updated from onPageSelected.
 */
package com.cytavo.official.widget.pageindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page of a ViewPager, the current page's dot filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

	private ViewPager viewPager;
	private int currentIndex;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CirclePageIndicator(Context context) {
		super(context);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		// Takes the pager's single page-change listener slot, replacing any listener set on the
		// pager before.
		viewPager.setOnPageChangeListener(this);
		currentIndex = viewPager.getCurrentItem();
		invalidate();
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	@Override
	public void onPageSelected(int position) {
		currentIndex = position;
		invalidate();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Nothing is drawn without a pager, without an adapter or with no pages.
		int count = viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
		if (count == 0) {
			return;
		}
		float radius = 3 * getResources().getDisplayMetrics().density;
		// gap is the distance between dot centres, four radii, and left is the first centre, which
		// centres the row: width 200 at density 2 gives radius 6, gap 24 and three dots at 76, 100
		// and 124.
		float gap = radius * 4;
		float left = (getWidth() - gap * (count - 1)) / 2f;
		float cy = getHeight() / 2f;
		for (int i = 0; i < count; i++) {
			paint.setStyle(i == currentIndex ? Paint.Style.FILL : Paint.Style.STROKE);
			// The current dot is solid opaque white; the others are outlined in white with partial
			// alpha.
			paint.setColor(i == currentIndex ? 0xFFFFFFFF : 0xAAFFFFFF);
			canvas.drawCircle(left + i * gap, cy, radius, paint);
		}
	}
}

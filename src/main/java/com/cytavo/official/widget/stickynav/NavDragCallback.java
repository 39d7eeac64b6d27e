/*
 * Implements the drag callbacks for StickyNavLayout by moving its header and ViewPager together.
 * During a drag both views are moved directly. On release they animate to fully expanded or fully
 * collapsed. Each down is offered first to the TouchHandler registered for the current page.
 */
package com.cytavo.official.widget.stickynav;

import android.view.MotionEvent;

import com.cytavo.official.log.CrashHandler;

class NavDragCallback implements DragHelper.DragCallback {
	final StickyNavLayout navLayout;

	NavDragCallback(StickyNavLayout nav) {
		navLayout = nav;
	}

	@Override
	public void onScroll(float startY) {

	}

	@Override
	public void onDrag(float y, float diffY) {
		// Example with scrollRange 480: a translation of -100 plus diffY -30 gives top -130, so
		// the pager moves to 350, just under the header. Past 0 or -480, the header instead snaps
		// to that end at once.
		float top = navLayout.headerView.getTranslationY() + diffY;
		if (top >= 0) {
			navLayout.expandHeader(0);
		} else if (top <= -navLayout.scrollRange) {
			navLayout.collapseHeader(0);
		} else {
			navLayout.headerView.animate().translationY(top).setDuration(0)
					.start();
			navLayout.viewPager.animate().translationY(navLayout.scrollRange + top)
					.setDuration(0).start();
		}
	}

	@Override
	public void onRelease(boolean fling, float yvel) {
		float currentScrolledY = navLayout.headerView.getTranslationY();
		if (currentScrolledY == 0 || currentScrolledY == -navLayout.scrollRange) {
			return;
		}
		// If initialY minus lastY is below -touchSlop, the finger ended lower than it began, so
		// the header expands. Above touchSlop, it collapses. Otherwise it snaps to the nearer end,
		// e.g. -300 with range 480 collapses.
		if (navLayout.dragHelper.getInitialY() - navLayout.dragHelper.getLastY() < (-navLayout.touchSlop)) {
			navLayout.expandHeader(navLayout.computeDuration(true,
					currentScrolledY, fling, yvel));
		} else if (navLayout.dragHelper.getInitialY() - navLayout.dragHelper.getLastY() > navLayout.touchSlop) {
			navLayout.collapseHeader(navLayout.computeDuration(false,
					currentScrolledY, fling, yvel));
		} else {
			if (currentScrolledY > -navLayout.scrollRange / 2f) {
				navLayout.expandHeader(navLayout.computeDuration(true,
						currentScrolledY, fling, yvel));
			} else {
				navLayout.collapseHeader(navLayout.computeDuration(false,
						currentScrolledY, fling, yvel));
			}
		}
	}

	@Override
	public boolean onIntercept(MotionEvent ev) {
		try {
			if (navLayout.touchHandlers != null && navLayout.touchHandlers.size() > 0) {
				// The handler is looked up by the pager's current page index. Any exception is
				// logged, and the down is treated as not claimed.
				TouchHandler handler = navLayout.touchHandlers.get(navLayout.viewPager.getCurrentItem());
				if (handler != null) {
					return handler.dispatchTouch(ev);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			CrashHandler.saveCrashLog(e);
		}

		return false;
	}
}

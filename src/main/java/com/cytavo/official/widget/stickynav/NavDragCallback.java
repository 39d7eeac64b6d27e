package com.cytavo.official.widget.stickynav;

import android.support.v4.view.ViewCompat;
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
		float top = ViewCompat.v(navLayout.headerView) + diffY;
		// A drag past either end snaps there with zero duration, so the header stays within
		// -scrollRange..0.
		if (top >= 0) {
			navLayout.expandHeader(0);
		} else if (top <= -navLayout.scrollRange) {
			navLayout.collapseHeader(0);
		} else {
			ViewCompat.y(navLayout.headerView).d(top).a(0)
					.e();
			// The pager follows the header at scrollRange + top. For example, range 400 and top
			// -150 give 250.
			ViewCompat.y(navLayout.viewPager).d(navLayout.scrollRange + top)
					.a(0).e();
		}
	}

	@Override
	public void onRelease(boolean fling, float yvel) {
		float currentScrolledY = ViewCompat.v(navLayout.headerView);
		// The header is already fully open or fully closed, so there is nothing to animate.
		if (currentScrolledY == 0 || currentScrolledY == -navLayout.scrollRange) {
			return;
		}
		// A finger that moved down more than touchSlop expands and one that moved up collapses.
		// Otherwise the nearer half decides.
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
		// Exceptions from a page's handler are logged rather than thrown, and count as no
		// intercept.
		try {
			if (navLayout.touchHandlers != null && navLayout.touchHandlers.b() > 0) {
				TouchHandler handler = navLayout.touchHandlers.a(navLayout.viewPager.c());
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

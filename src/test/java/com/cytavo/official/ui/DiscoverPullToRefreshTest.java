/*
 * Pulls the discover feed down with synthetic touch events after a second page has loaded. A short
 * pull must load nothing. A long pull must start a refresh that reloads page 1 and then stops
 * refreshing.
 */
package com.cytavo.official.ui;

import static com.cytavo.official.TestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cytavo.server.StandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pull-to-refresh list of the discover screen, pulled by touch. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverPullToRefreshTest {

	@Before
	public void startServer() throws Exception {
		StandIn.startForApp();
	}

	@Test
	public void pullingTheFeedDownCallsTheScreensRefreshAndCompletes() throws Exception {
		final DiscoverUI ui = Robolectric.buildActivity(DiscoverUI.class).setup().get();
		// The first page brings 20 items; the footer click loads page 2, which adds 3 for a total
		// of 23.
		waitFor(() -> ui.feedList.size() == 20);
		ui.footerMoreView.performClick();
		waitFor(() -> ui.feedList.size() == 23);

		// a short pull springs back and loads nothing
		drag(ui.refreshListView, 20, 60);
		// A 40-pixel pull, from 20 to 60, does not refresh, so page stays at 2.
		assertFalse(ui.refreshListView.isRefreshing());
		assertEquals(2, ui.page);

		// A 380-pixel pull starts refreshing; when it completes only the 20 items of page 1 remain
		// and page is back to 1.
		drag(ui.refreshListView, 20, 400);
		assertTrue(ui.refreshListView.isRefreshing());
		waitFor(() -> ui.feedList.size() == 20);
		assertEquals(1, ui.page);
		assertFalse(ui.refreshListView.isRefreshing());
	}

	/**
	 * Sends down, a move to the midpoint, a move to toY and up, all at x 50 and 50 ms apart, so
	 * the list sees a drag and not a tap.
	 */
	private static void drag(View view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, (fromY + toY) / 2, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, toY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 50, toY, 0));
	}
}

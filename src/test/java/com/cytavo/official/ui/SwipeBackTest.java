/*
 * Sends raw touch sequences to two activities to check the swipe-back gesture. A drag from 5 px to
 * mid-screen must finish a secondary screen but leave the main screen running.
 */
package com.cytavo.official.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SwipeBackTest {

	@Test
	public void aDragFromTheLeftEdgeClosesAScreenButNotTheMainScreen() {
		Activity screen = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
		drag(screen, 5, screen.getWindow().getDecorView().getWidth() / 2);
		assertTrue(screen.isFinishing());

		Activity main = Robolectric.buildActivity(NewCytavoOfficialMainActivity.class).setup().get();
		drag(main, 5, main.getWindow().getDecorView().getWidth() / 2);
		assertFalse(main.isFinishing());
	}

	private static void drag(Activity activity, float fromX, float toX) {
		// All events share downTime t. Moves step 20 px from fromX + 20 while still short of toX.
		// If toX were 240, moves would land at 25, 45 … 225, with the up at 240.
		long t = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		for (float x = fromX + 20; x < toX; x += 20) {
			activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 200, 0));
		}
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 200, 0));
		// Runs the main looper for 500 ms so posted work from the gesture happens before
		// isFinishing is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}
}

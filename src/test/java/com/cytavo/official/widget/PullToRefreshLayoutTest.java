/*
 * Wraps a two-item PullableListView in a PullToRefreshLayout inside a bare activity and drives it
 * with synthetic vertical drags. It checks that a short pull does nothing and a long one refreshes
 * once. It also checks that pulling again during the refresh is ignored, and that refreshFinish
 * folds the header to zero height.
 */
package com.cytavo.official.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cytavo.official.widget.pullableview.PullToRefreshLayout;
import com.cytavo.official.widget.pullableview.PullableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshLayoutTest {

	/**
	 * Counts listener calls; JUnit makes a new instance per test, so both start at 0.
	 */
	private int refreshes;
	private int loads;

	@Test
	public void pullDownAtTopRefreshesAndFinishFoldsTheHeaderAway() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PullToRefreshLayout layout = new PullToRefreshLayout(activity);
		PullableListView list = new PullableListView(activity);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
				Arrays.asList("a", "b")));
		layout.addView(list);
		// setup() runs after the list is added; afterwards child 0 of the layout is the header
		// TextView read below.
		layout.setup();
		layout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshLayout l) {
				refreshes++;
			}

			@Override
			public void onLoadMore(PullToRefreshLayout l) {
				loads++;
			}
		});
		activity.setContentView(layout);
		shadowOf(Looper.getMainLooper()).idle();

		// a short pull springs back without refreshing
		drag(layout, 100, 140);
		// A 40 px pull stays under the refresh threshold.
		assertEquals(0, refreshes);

		// A 400 px pull from the top refreshes exactly once and never calls onLoadMore.
		drag(layout, 100, 500);
		assertEquals(1, refreshes);
		assertEquals(0, loads);
		TextView header = (TextView) layout.getChildAt(0);
		assertEquals("Refreshing…", header.getText().toString());
		assertTrue(header.getLayoutParams().height > 0);

		// no second refresh while one runs
		drag(layout, 100, 500);
		assertEquals(1, refreshes);

		// SUCCEED sets the header text at once; the fold happens over time, hence the 1 s idle
		// before checking the height is 0.
		layout.refreshFinish(PullToRefreshLayout.SUCCEED);
		assertEquals("Refreshed", header.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0, header.getLayoutParams().height);
		assertEquals(View.VISIBLE, list.getVisibility());
	}

	/**
	 * One down, four evenly spaced moves, then the up. For 100 → 500 the moves are at 200, 300,
	 * 400 and 500; for 100 → 140 they are at 110, 120, 130 and 140.
	 */
	public static void drag(View view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
		for (int i = 1; i <= 4; i++) {
			float y = fromY + (toY - fromY) * i / 4;
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, toY, 0));
	}
}

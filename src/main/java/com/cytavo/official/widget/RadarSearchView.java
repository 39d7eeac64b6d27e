/*
 * Draws a centre image and a ring centred in the view, plus a fan image whose top-right corner
 * sits at the view's bottom-centre. While searching, each draw rotates the fan 3 more degrees
 * about that point and invalidates again, so drawing loops until searching is false. With
 * stopOnTimeout set, a search ends three seconds after its first frame and calls the
 * SearchFinishListener. setSearching resets the angle and the start time, then reposts
 * refreshRunnable.
 */
package com.cytavo.official.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.cytavo.lbs.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

public class RadarSearchView extends View {
	private Bitmap centerBitmap;
	private Bitmap roundBitmap;
	private Bitmap fanBitmap;

	private float angle = 0;

	private Context context;

	/**
	 * Checked on each searching frame, only when stopOnTimeout is set.
	 */
	private static long SEARCH_TIMEOUT_MS = 3 * 1000;

	private SearchFinishListener searchListener;

	boolean searching = false;
	private long startTime = 0;
	private long currentTime = 0;
	private boolean stopOnTimeout = false;

	private Runnable refreshRunnable = new RadarSearchRefreshRunnable(this);

	public RadarSearchView(Context context) {
		super(context);
		this.context = context;
		loadBitmaps();
	}

	public RadarSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		loadBitmaps();
	}

	public RadarSearchView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		loadBitmaps();
	}

	public void setStopOnTimeout(boolean stopOnTimeout) {
		this.stopOnTimeout = stopOnTimeout;
	}

	public void setSearchListener(SearchFinishListener searchListener) {
		this.searchListener = searchListener;
	}

	public boolean isSearching() {
		return this.searching;
	}

	/**
	 * Clearing startTime makes the next searching frame restart the timeout clock.
	 */
	public void setSearching(boolean searching) {
		this.searching = searching;
		this.angle = 0;
		this.startTime = 0;
		startRotation();
	}

	private void loadBitmaps() {
		Resources res = context.getResources();
		if (null == centerBitmap) {
			centerBitmap = Bitmap.createBitmap(NBSBitmapFactoryInstrumentation.decodeResource(res,
					R.drawable.bg_top_chance));
		}
		if (null == roundBitmap) {
			roundBitmap = Bitmap.createBitmap(NBSBitmapFactoryInstrumentation.decodeResource(res,
					R.drawable.icon_round_chance));
		}
		if (null == fanBitmap) {
			fanBitmap = Bitmap.createBitmap(NBSBitmapFactoryInstrumentation.decodeResource(res,
					R.drawable.image_fan_index_chance));
		}
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawBitmap(centerBitmap, getWidth() / 2 - centerBitmap.getWidth() / 2,
				getHeight() / 2 - centerBitmap.getHeight() / 2, null);
		canvas.drawBitmap(roundBitmap, getWidth() / 2 - roundBitmap.getWidth() / 2,
				getHeight() / 2 - roundBitmap.getHeight() / 2, null);
		if (searching) {
			// Zero means no frame has been drawn yet, so the clock starts on the first searching
			// frame, not at setSearching.
			if (startTime == 0) {
				startTime = System.currentTimeMillis();
			}

			currentTime = System.currentTimeMillis();
			if (stopOnTimeout) {
				// E.g. a start at 10000 ms and a frame at 13000 ms give 3000 >= 3000, which ends
				// the search. The return skips the fan and the re-invalidate for this frame.
				if (currentTime - startTime >= SEARCH_TIMEOUT_MS) {
					stopSearch();
					return;
				}
			}

			Rect dst = new Rect(getWidth() / 2 - fanBitmap.getWidth(), getHeight(), getWidth() / 2, getHeight()
					+ fanBitmap.getHeight());
			// The rotation applies to everything drawn after it in this frame.
			canvas.rotate(angle, getWidth() / 2, getHeight());
			canvas.drawBitmap(fanBitmap, null, dst, null);
			// The angle steps 0, 3, …, 267, 270 and then resets to 0, one sweep per 90 frames. 270
			// is a multiple of 3, so the exact equality test is reached.
			angle = angle + 3;
			if (angle == 270) {
				angle = 0;
			}
		} else {
			canvas.drawBitmap(fanBitmap, getWidth() / 2 - fanBitmap.getWidth(), getHeight(), null);
		}

		if (searching) {
			// Invalidating from onDraw schedules the next frame, so the sweep continues until
			// searching is false.
			invalidate();
		}
	}

	public void startRotation() {
		// Removing first keeps at most one pending copy of the runnable.
		removeCallbacks(refreshRunnable);
		post(refreshRunnable);
	}

	/**
	 * setSearching(false) reposts refreshRunnable too. searchListener must already be set, as it
	 * is called without a check.
	 */
	public void stopSearch() {
		setSearching(false);
		currentTime = 0;
		startTime = 0;
		searchListener.onSearchFinished();
	}

	public interface SearchFinishListener {
		public void onSearchFinished();
	}

}

/*
 * A TextView that draws one integer from a list in a large bold font and can step through the list
 * on a background thread like a counter. The thread advances currentIndex and sends message 1
 * after each step and message 2 at the end to ScrollHandler. onDraw paints items.get(currentIndex)
 * centred horizontally near the bottom. Callers set the list with setItems before startScroll.
 */
package com.cytavo.official.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import com.cytavo.official.log.CrashHandler;
import com.cytavo.official.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class VerticalScrollTextView extends TextView {
	private Paint paint;

	/**
	 * Starts as [0], so a view that has not scrolled shows 0.
	 */
	private List<Integer> items;

	public int currentIndex = 0;

	private float centerX;

	private float centerY;

	public float offsetY;

	Thread scrollThread;

	Handler handler = new ScrollHandler(this);

	private static final long DELAY_MS = 1500;

	private static final double PER_ITEM_MS = 25;

	public VerticalScrollTextView(Context context) {
		super(context);
		// In the layout editor neither the paint nor the list is created.
		if (!isInEditMode())
			initPaint(context);
	}

	ScrollListener listener;

	public void setListener(ScrollListener l) {
		listener = l;
	}

	public VerticalScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode())
			initPaint(context);
	}

	public VerticalScrollTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (!isInEditMode())
			initPaint(context);
	}

	private void initPaint(Context context) {
		setFocusable(true);
		if (items == null) {
			items = new ArrayList<Integer>();
			items.add(0);
		}
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(DensityUtil.spToPx(context, 70.0F));
		// The font file must exist in the app's assets folder.
		Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/HelveticaNeue-Bold.ttf");
		paint.setTypeface(tf);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A list that begins with 0 is drawn in #0BA8BD; any other list is drawn in white.
		if (items.size() > 0 && items.get(0) == 0) {
			paint.setColor(Color.parseColor("#0BA8BD"));
		} else {
			paint.setColor(Color.parseColor("#FFFFFF"));
		}

		if (currentIndex >= 0) {
			paint.setTextAlign(Paint.Align.CENTER);
			// Indexes past the end of the list draw nothing.
			if (currentIndex < items.size()) {
				canvas.drawText(String.valueOf(items.get(currentIndex)), centerX, centerY, paint);
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		centerX = w * 0.5f;
		// The text baseline sits at 90% of the height, e.g. 180 px in a 200 px view.
		centerY = h * 0.9f;
	}

	public long selectItem(int index) {
		// -1 leaves currentIndex unchanged and is passed back so the scroll loop can stop.
		if (index == -1) {
			return -1;
		}
		currentIndex = index;
		return currentIndex;
	}

	public List<Integer> getItems() {
		return items;
	}

	public void setItems(List<Integer> items) {
		this.items = items;
	}

	/**
	 * Each call starts a new thread; currentIndex is written from it and read by onDraw on the UI
	 * thread.
	 */
	public void startScroll() {
		scrollThread = new Thread(new ScrollRunnable());
		scrollThread.start();
	}

	public interface ScrollListener {
		void onScrollEnd();
	}

	class ScrollRunnable implements Runnable {
		int index = 0;

		@Override
		public void run() {
			while (index < VerticalScrollTextView.this.getItems().size()) {
				long ret = selectItem(index);
				handler.sendEmptyMessage(1);
				if (ret == -1) {
					return;
				}
				try {
					// Lists of up to 60 items advance one item every 25 ms, e.g. 40 items take
					// about 1 s.
					if (VerticalScrollTextView.this.getItems().size() <= 60) {
						Thread.sleep((long) PER_ITEM_MS);
						index++;
					} else {
						// 超过 60 项时按步长跳过，约 60 步滚完
						if (PER_ITEM_MS * VerticalScrollTextView.this.getItems().size() > DELAY_MS) {
							Thread.sleep((long) PER_ITEM_MS);
							int size = VerticalScrollTextView.this.getItems().size();

							// Steps of ceil(size / 60) keep the run near 60 frames: 130 items give
							// 130 / 60 + 1 = 3, so indexes 0, 3, …, 129 take 44 frames.
							int ii = Double.valueOf(60).intValue();
							if (size % ii == 0) {
								int t = Double.valueOf(size / ii).intValue();
								index += t;
							} else {
								int t = Double.valueOf(size / ii + 1).intValue();
								index += t;
							}
						}
					}
				} catch (Exception e) {
					CrashHandler.saveCrashLog(e);
					e.printStackTrace();
				}
			}
			// The last item is shown after the loop even when stepping skipped it; an empty list
			// passes -1 and keeps the current index.
			selectItem(VerticalScrollTextView.this.getItems().size() - 1);
			handler.sendEmptyMessage(1);
			index = 0;

			handler.sendEmptyMessage(2);
		}

	}
}

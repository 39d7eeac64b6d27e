/*
 * Stand-in for the swipe-cards view com.example.swipecardlib.SwipeFlingAdapterView, the members
 * the app calls. Shows the adapter's first items as a stack of cards, the first on top. The top
 * card follows a sideways drag; let go past a quarter of the width (or sent by the top-card
 * listener's select calls) it leaves to that side: the listener hears removeFirstObjectInAdapter,
 * then onLeftCardExit or onRightCardExit with that item. A tap reports onItemClicked.
 */
package com.example.swipecardlib;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;

public class SwipeFlingAdapterView extends AdapterView<Adapter> {

	public interface onFlingListener {
		void removeFirstObjectInAdapter();

		void onLeftCardExit(Object dataObject);

		void onRightCardExit(Object dataObject);

		void onAdapterAboutToEmpty(int itemsInAdapter);

		void onScroll(float scrollProgressPercent);
	}

	public interface OnItemClickListener {
		void onItemClicked(int itemPosition, Object dataObject);
	}

	private static final int MAX_VISIBLE = 4;
	private static final int MIN_ADAPTER_STACK = 6;

	private Adapter adapter;
	private onFlingListener flingListener;
	private OnItemClickListener itemClickListener;
	private View topCard;
	private final FlingCardListener topCardListener = new FlingCardListener(this);
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			initActiveView();
		}

		@Override
		public void onInvalidated() {
			initActiveView();
		}
	};
	private float downX;
	private boolean dragging;

	public SwipeFlingAdapterView(Context context) {
		super(context);
	}

	/**
	 * Unlike the library, which reads its visible count, minimum stack and rotation from these XML
	 * attributes, this stub passes attrs on unread and keeps the fixed 4 and 6.
	 */
	public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		initActiveView();
	}

	public void setFlingListener(onFlingListener flingListener) {
		this.flingListener = flingListener;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.itemClickListener = listener;
	}

	public FlingCardListener getTopCardListener() {
		return topCardListener;
	}

	/** The top card's view, or null with no cards. */
	@Override
	public View getSelectedView() {
		return topCard;
	}

	@Override
	public void setSelection(int position) {
		throw new UnsupportedOperationException("Not supported");
	}

	/**
	 * Builds the card stack again from the adapter.
	 */
	public void initActiveView() {
		removeAllViewsInLayout();
		topCard = null;
		int count = adapter == null ? 0 : adapter.getCount();
		for (int i = Math.min(count, MAX_VISIBLE) - 1; i >= 0; i--) {
			View card = adapter.getView(i, null, this);
			LayoutParams params = card.getLayoutParams();
			addViewInLayout(card, -1, params != null ? params
					: new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
			topCard = card;
		}
		if (flingListener != null && adapter != null && count <= MIN_ADAPTER_STACK) {
			flingListener.onAdapterAboutToEmpty(count);
		}
		requestLayout();
		invalidate();
	}

	/** Sends the top card out to one side and tells the listener. */
	void exit(boolean left, boolean move) {
		if (topCard == null) {
			return;
		}
		if (move) {
			// The card jumps aside at once, where the library animates it out; this stub rebuilds
			// the stack only once the listener changes the adapter and notifies it.
			topCard.setTranslationX(left ? -getWidth() : getWidth());
		}
		Object item = adapter.getItem(0);
		if (flingListener != null) {
			flingListener.removeFirstObjectInAdapter();
			if (left) {
				flingListener.onLeftCardExit(item);
			} else {
				flingListener.onRightCardExit(item);
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return topCard != null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (topCard == null) {
			return false;
		}
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = ev.getX();
				dragging = false;
				return true;
			case MotionEvent.ACTION_MOVE:
				float dx = ev.getX() - downX;
				if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
					dragging = true;
				}
				if (dragging) {
					// The card is only moved sideways here, where the library also tilts it while
					// it is dragged.
					topCard.setTranslationX(dx);
					if (flingListener != null && getWidth() > 0) {
						flingListener.onScroll(Math.max(-1f, Math.min(1f, dx / (getWidth() / 2f))));
					}
				}
				return true;
			case MotionEvent.ACTION_UP:
				float moved = ev.getX() - downX;
				if (!dragging) {
					if (itemClickListener != null) {
						itemClickListener.onItemClicked(0, adapter.getItem(0));
					}
				} else if (Math.abs(moved) > getWidth() / 4f) {
					exit(moved < 0, true);
				} else {
					topCard.setTranslationX(0);
					if (flingListener != null) {
						flingListener.onScroll(0);
					}
				}
				dragging = false;
				return true;
			case MotionEvent.ACTION_CANCEL:
				topCard.setTranslationX(0);
				dragging = false;
				return true;
			default:
				return true;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(w, h);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).layout(0, 0, right - left, bottom - top);
		}
	}
}

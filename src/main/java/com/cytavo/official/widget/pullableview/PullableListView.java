/*
 * Wraps a ListView so a PullToRefreshLayout can ask whether it stands at its top or bottom, and
 * wraps every non-null adapter in MenuAdapter so that each row sits in a MenuRow with a SwipeMenu
 * from the creator. Touches go to the one MenuSwipe along with the superclass's onTouchEvent, plus
 * a listener that relays the start and end of sideways drags when a scroll state listener is set.
 * A pressed button reaches the menu listener with the row position, and the menu closes unless the
 * listener returns true.
 */
package com.cytavo.official.widget.pullableview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cytavo.official.widget.swipemenu.SwipeMenu;
import com.cytavo.official.widget.swipemenu.SwipeMenuCreator;

/**
 * A list for a PullToRefreshLayout whose rows can carry a swipe menu from a SwipeMenuCreator.
 */
public class PullableListView extends ListView implements Pullable {

	/** Told which button of which row's menu was pressed; returning false closes the menu. */
	public interface OnItemMenuListener {
		boolean onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	/** Told when a row starts and stops following a sideways drag. */
	public interface OnListScrollStateListener {
		void onScrollStart(int position);

		void onScrollEnd(int position);
	}

	private SwipeMenuCreator menuCreator;
	private OnItemMenuListener menuListener;
	private OnListScrollStateListener scrollStateListener;
	private final MenuSwipe swipe = new MenuSwipe();

	public PullableListView(Context context) {
		super(context);
	}

	public PullableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnItemMenuListener menuListener) {
		this.menuListener = menuListener;
	}

	public void setOnListScrollListener(OnListScrollStateListener listener) {
		this.scrollStateListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// Unlike the expandable list, every adapter is wrapped, so every row is a MenuRow even
		// when the creator adds nothing; null clears the adapter.
		super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
	}

	@Override
	public boolean canPullDown() {
		return MenuSwipe.atTop(this);
	}

	@Override
	public boolean canPullUp() {
		return MenuSwipe.atBottom(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Built again on every touch event from the current field, so a scroll state listener set
		// in the middle of a gesture applies from the next event; with none set, MenuSwipe gets
		// null.
		MenuSwipe.Listener listener = scrollStateListener == null ? null : new MenuSwipe.Listener() {
			@Override
			public void onSwipeStart(int position) {
				scrollStateListener.onScrollStart(position);
			}

			@Override
			public void onSwipeEnd(int position) {
				scrollStateListener.onScrollEnd(position);
			}
		};
		return swipe.onTouchEvent(this, ev, listener, super::onTouchEvent);
	}

	/**
	 * Wraps each row of the given adapter with the menu the creator makes for it.
	 */
	private class MenuAdapter implements ListAdapter, MenuRow.OnMenuClick {
		final ListAdapter adapter;

		MenuAdapter(ListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// The base adapter recycles only the content inside an old MenuRow. A convertView that
			// is not a MenuRow is dropped, and the base adapter gets null instead.
			MenuRow old = convertView instanceof MenuRow ? (MenuRow) convertView : null;
			View content = adapter.getView(position, old == null ? null : old.content, parent);
			MenuRow row = old;
			// A new MenuRow and menu are made only when nothing was recycled or the base adapter
			// returned a different view, so create runs once per MenuRow and not once per bind.
			if (row == null || row.content != content) {
				SwipeMenu menu = new SwipeMenu(getContext());
				if (menuCreator != null) {
					menuCreator.create(menu);
				}
				row = new MenuRow(getContext(), content, menu, this);
			}
			// A recycled row may still be open from its last position. Closing it and storing the
			// position makes onMenuClick report the row now shown.
			row.closeMenu();
			row.position = position;
			return row;
		}

		@Override
		public void onMenuClick(MenuRow row, int index) {
			// Returning false, or having no listener, closes the open menu; true leaves it open.
			if (menuListener == null || !menuListener.onMenuItemClick(row.position, row.menu, index)) {
				swipe.closeOpenMenu();
			}
		}

		/**
		 * View types pass through unchanged, so the list hands a MenuRow back only to a position
		 * of the same base type, and the content inside it matches what the base adapter expects
		 * to recycle.
		 */
		@Override
		public int getItemViewType(int position) {
			return adapter.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		@Override
		public boolean areAllItemsEnabled() {
			return adapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return adapter.isEnabled(position);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			adapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			adapter.unregisterDataSetObserver(observer);
		}

		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return adapter.hasStableIds();
		}

		@Override
		public boolean isEmpty() {
			return adapter.isEmpty();
		}
	}
}

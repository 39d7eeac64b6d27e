/*
 * Wraps an ExpandableListView so a PullToRefreshLayout can ask whether it stands at its top or
 * bottom, and so that marked rows carry swipe menus. setAdapter swaps an ExpandableAdapterBase for
 * the inner MenuAdapter, whose wrap method asks the base adapter for each row's view and, for rows
 * it marks, puts that view in a MenuRow with a SwipeMenu filled by the creator. Every touch goes
 * through the one MenuSwipe, together with the superclass's onTouchEvent. A pressed menu button
 * reaches the listener with the row's group and child, and the menu closes unless the listener
 * returns true.
 */
package com.cytavo.official.widget.pullableview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.cytavo.official.widget.expandable.ExpandableAdapterBase;
import com.cytavo.official.widget.expandable.ExpandableItemInfo;
import com.cytavo.official.widget.swipemenu.SwipeMenu;
import com.cytavo.official.widget.swipemenu.SwipeMenuCreator;
import com.cytavo.official.widget.swipemenu.SwipeMenuLayout;

/**
 * An expandable list for a PullToRefreshLayout. With an ExpandableAdapterBase, the groups and
 * children it marks get the swipe menus of a SwipeMenuCreator.
 */
public class PullableExpandableListView extends ExpandableListView implements Pullable {

	/** Told which menu button was pressed on which row (child -1 for a group row). */
	public interface OnItemLongClickListener {
		/**
		 * Returning true leaves the menu open; false, or no listener at all, makes the MenuSwipe
		 * close it.
		 */
		boolean onMenuItemClick(int groupPosition, int childPosition, SwipeMenu menu, int index);
	}

	/** Told when a group opens or closes. */
	public interface GroupExpandListener {
		void onGroupExpand(int groupPosition);

		void onGroupCollapse(int groupPosition);
	}

	private SwipeMenuCreator menuCreator;
	private OnItemLongClickListener menuListener;
	/**
	 * The same instance handles every touch event and also closes the open menu after a button
	 * press, so all rows go through one object.
	 */
	private final MenuSwipe swipe = new MenuSwipe();
	/**
	 * Only stored and returned here; nothing in this class reads it.
	 */
	private SwipeMenuLayout openedMenuLayout;

	public PullableExpandableListView(Context context) {
		super(context);
	}

	public PullableExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnItemLongClickListener menuListener) {
		this.menuListener = menuListener;
	}

	public SwipeMenuLayout getOpenedMenuLayout() {
		return openedMenuLayout;
	}

	public void setOpenedMenuLayout(SwipeMenuLayout layout) {
		this.openedMenuLayout = layout;
	}

	/**
	 * Both wrappers call the one listener with no null check, so a null listener fails only when a
	 * group first opens or closes.
	 */
	public void setGroupExpandListener(final GroupExpandListener listener) {
		setOnGroupExpandListener(new OnGroupExpandListener() {
			@Override
			public void onGroupExpand(int groupPosition) {
				listener.onGroupExpand(groupPosition);
			}
		});
		setOnGroupCollapseListener(new OnGroupCollapseListener() {
			@Override
			public void onGroupCollapse(int groupPosition) {
				listener.onGroupCollapse(groupPosition);
			}
		});
	}

	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		// Only an ExpandableAdapterBase is wrapped. Any other adapter, null included, goes to the
		// list unchanged, and then no row gets a menu.
		super.setAdapter(adapter instanceof ExpandableAdapterBase
				? new MenuAdapter((ExpandableAdapterBase) adapter) : adapter);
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
		// The null listener means no swipe start or end is relayed. super::onTouchEvent is passed
		// so MenuSwipe can call the list's own handling.
		return swipe.onTouchEvent(this, ev, null, super::onTouchEvent);
	}

	private class MenuAdapter extends BaseExpandableListAdapter implements MenuRow.OnMenuClick {
		final ExpandableAdapterBase adapter;

		MenuAdapter(ExpandableAdapterBase adapter) {
			this.adapter = adapter;
		}

		/**
		 * Builds one row, where child -1 marks a group; swipable decides whether it is wrapped in
		 * a MenuRow at all.
		 */
		private View wrap(View convertView, int group, int child, boolean swipable, ViewGroup parent,
				boolean isExpanded, boolean isLastChild) {
			MenuRow old = convertView instanceof MenuRow ? (MenuRow) convertView : null;
			// The base adapter is offered the old row's content when convertView is a MenuRow and
			// this row swipes. It gets null when a MenuRow comes back for a row without a menu,
			// and convertView itself when that view is not a MenuRow.
			View reuse = old != null ? (swipable ? old.content : null) : convertView;
			ExpandableItemInfo info = child < 0
					? adapter.createGroupItem(group, isExpanded, reuse, parent)
					: adapter.createChildItem(group, child, isLastChild, reuse, parent);
			// A row without a menu is returned bare, so a later bind may hand it back as a plain
			// convertView.
			if (!swipable) {
				return info.view;
			}
			MenuRow row = old;
			// A new MenuRow and menu are made only when nothing was recycled or the base adapter
			// returned a different view. A reused row keeps the menu it was built with, even if
			// the creator has since changed.
			if (row == null || row.content != info.view) {
				SwipeMenu menu = new SwipeMenu(getContext());
				if (menuCreator != null) {
					if (child < 0) {
						menuCreator.createGroupMenu(menu);
					} else {
						menuCreator.createChildMenu(menu);
					}
				}
				row = new MenuRow(getContext(), info.view, menu, this);
			}
			// A recycled row may still be open from its last position. Closing it and storing
			// group and child makes onMenuClick report the row now shown, for example group 3 with
			// child -1 for a group row.
			row.closeMenu();
			row.position = group;
			row.childPosition = child;
			return row;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			// Group rows swipe when isGroupSelectable is true; isExpanded goes on to the base
			// adapter and isLastChild is false.
			return wrap(convertView, groupPosition, -1, adapter.isGroupSelectable(groupPosition), parent,
					isExpanded, false);
		}

		@Override
		public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
				View convertView, ViewGroup parent) {
			// Child rows swipe when isGroupEnabled(group, child) is true; isExpanded is passed as
			// false and is not used for children.
			return wrap(convertView, groupPosition, childPosition,
					adapter.isGroupEnabled(groupPosition, childPosition), parent, false, isLastChild);
		}

		@Override
		public void onMenuClick(MenuRow row, int index) {
			// The short circuit means the listener is not called when it is null, and the menu
			// then closes.
			if (menuListener == null
					|| !menuListener.onMenuItemClick(row.position, row.childPosition, row.menu, index)) {
				swipe.closeOpenMenu();
			}
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			// Observers register on the base adapter, so its change notifications reach the list
			// directly.
			adapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			adapter.unregisterDataSetObserver(observer);
		}

		/**
		 * This and the methods below hand straight to the base adapter, so counts, ids and
		 * selectability stay its own.
		 */
		@Override
		public int getGroupCount() {
			return adapter.getGroupCount();
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			return adapter.getChildrenCount(groupPosition);
		}

		@Override
		public Object getGroup(int groupPosition) {
			return adapter.getGroup(groupPosition);
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return adapter.getChild(groupPosition, childPosition);
		}

		@Override
		public long getGroupId(int groupPosition) {
			return adapter.getGroupId(groupPosition);
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return adapter.getChildId(groupPosition, childPosition);
		}

		@Override
		public boolean hasStableIds() {
			return adapter.hasStableIds();
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return adapter.isChildSelectable(groupPosition, childPosition);
		}
	}
}

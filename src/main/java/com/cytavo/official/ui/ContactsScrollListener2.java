/*
 * Keeps a floating group header above the contacts expandable list in step with scrolling. On each
 * scroll it finds the group of the first visible row. When that group changes, it updates the
 * header text and activity.currentGroup. When the next group's row nears the top, it moves the
 * header up with a negative top margin, so the next group appears to push it away.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ListView;

class ContactsScrollListener2 implements AbsListView.OnScrollListener {

	ContactsScrollListener2 (MyContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		ExpandableListView listView = (ExpandableListView) view;
		// Converts the flat row index into a packed group and child position. A row that is
		// neither a group nor a child gives another type and hides the header.
		long packedPosition = listView.getExpandableListPosition(firstVisibleItem);
		if (ExpandableListView.getPackedPositionType(packedPosition) == ExpandableListView.PACKED_POSITION_TYPE_GROUP
				|| ExpandableListView.getPackedPositionType(packedPosition) == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
			// 获取第一个可见元素所属的组
			int group = ExpandableListView.getPackedPositionGroup(packedPosition);
			// 当上推下一组进入时头部标题变化
			if (group != activity.currentGroup) {
				// A new group first resets any push-up offset left from the previous group, then
				// changes the title.
				ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity.stickyHeader.getLayoutParams();
				layoutParams.topMargin = 0;
				activity.stickyHeader.setLayoutParams(layoutParams);
				activity.stickyGroupText.setText(activity.groupNames.get(group));
				activity.currentGroup = group;
			}
			// 当页面头部第一个可见项所处组不是头部标题时头部标题随上滑仅剩一点隐藏
			int childPosition = listView.pointToPosition(0, activity.stickyHeader.getHeight());
			if (childPosition != ListView.INVALID_POSITION) {
				long childPackedPosition = listView.getExpandableListPosition(childPosition);
				int realGroupPosition = ExpandableListView.getPackedPositionGroup(childPackedPosition);
				// 若要固定头部标题，判断要显示的头部标题是不是与当前在最上方完整显示的列表是属于一个组
				if (realGroupPosition != group) {
					View childView = view.getChildAt(0);
					if (childView != null) {
						int titleHeight = activity.stickyHeader.getHeight();
						// 即将进入的下一组的头部距离列表顶部的距离
						int bottom = childView.getBottom();
						ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity.stickyHeader.getLayoutParams();
						// Example: the header is 40 px high and the first row's bottom is at 15
						// px, so topMargin becomes -25 and only 15 px of the header stay visible.
						if (bottom < titleHeight) {
							layoutParams.topMargin = (int) ((float) (bottom - titleHeight));
							activity.stickyHeader.setLayoutParams(layoutParams);
						} else if (layoutParams.topMargin != 0) {
							layoutParams.topMargin = 0;
							activity.stickyHeader.setLayoutParams(layoutParams);
						}
					}
				} else {
					// 即组悬停在最顶端时
					ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) activity.stickyHeader.getLayoutParams();
					// The margin is reset only when it is nonzero, so a steady scroll does not
					// request a layout on every call.
					if (layoutParams.topMargin != 0) {
						layoutParams.topMargin = 0;
						activity.stickyHeader.setLayoutParams(layoutParams);
					}
				}
				// The header is shown only when a row lies under it; if pointToPosition finds
				// none, the visibility is left as it was.
				activity.stickyHeader.setVisibility(View.VISIBLE);
			}
		} else {
			// 第一个可见项不属于任何组时隐藏悬浮头部
			activity.stickyHeader.setVisibility(View.GONE);
		}
	}

	final MyContactsActivity activity;
}

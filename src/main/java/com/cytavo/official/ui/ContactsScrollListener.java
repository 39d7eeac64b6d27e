/*
 * Keeps a pinned group header above an expandable contact list in step with scrolling. On each
 * scroll it finds the group of the first visible row, takes the header title from the activity's
 * groupTitles when that group changes, and records it in the activity's currentGroupPosition. When
 * the row just below the header belongs to another group, a negative top margin shifts the header
 * up so the next group appears to push it out.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

class ContactsScrollListener implements OnScrollListener {
	final MyContactsSelectActivity activity;

	ContactsScrollListener(final MyContactsSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// expandablelistview实现了此接口，所以对AbsListView进行强转是没有问题的
		ExpandableListView elv = (ExpandableListView) view;
		long pos = elv.getExpandableListPosition(firstVisibleItem);
		int groupposition = 0;
		// Only group or child rows keep the pinned header; any other packed type, such as a list
		// header or footer, hides it in the else branch.
		if (ExpandableListView.getPackedPositionType(pos) == ExpandableListView.PACKED_POSITION_TYPE_CHILD
				|| ExpandableListView.getPackedPositionType(pos) == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {

			groupposition = ExpandableListView.getPackedPositionGroup(pos);
			// 当前的组（用于判断是否在同一个组）
			if (groupposition != activity.currentGroupPosition) {
				MarginLayoutParams mlp = (MarginLayoutParams) activity.groupHeaderLayout.getLayoutParams();
				mlp.topMargin = 0;
				activity.groupHeaderLayout.setLayoutParams(mlp);
				activity.groupHeaderTitle.setText(activity.groupTitles.get(groupposition));
				activity.currentGroupPosition = groupposition;
			}

			// 看下一个item位置所对应的组，即看下一组是否已经显示出来
			int nextPos = elv.pointToPosition(0, activity.groupHeaderLayout.getHeight());
			// 如果没有，就说明当前组已经结束，如果不做处理，当滑动到有组标题的
			// item时，不会有切换的效果
			if (nextPos != AdapterView.INVALID_POSITION) {
				// nextPos is the row at y equal to the header height, the one just under the
				// pinned header. If no row is there, visibility is left as it was for this call.
				if (ExpandableListView.getPackedPositionGroup(elv
						.getExpandableListPosition(nextPos)) != groupposition) {

					// getChildAt(0) is the topmost visible row, and its bottom edge is compared
					// with the header height.
					View nextView = view.getChildAt(0);
					if (nextView != null) {
						int titleHeight = activity.groupHeaderLayout.getHeight();
						int bottom = nextView.getBottom();

						MarginLayoutParams lp = (MarginLayoutParams) activity.groupHeaderLayout.getLayoutParams();
						if (bottom < titleHeight) {
							// Example: with a header 60 px high and the first row's bottom at 40,
							// topMargin becomes -20 and the header slides up 20 px.
							float pushedDistance = bottom - titleHeight;
							lp.topMargin = (int) pushedDistance;
							activity.groupHeaderLayout.setLayoutParams(lp);
						} else {
							if (lp.topMargin != 0) {
								lp.topMargin = 0;
								activity.groupHeaderLayout.setLayoutParams(lp);
							}
						}
					}
				} else {
					MarginLayoutParams lp = (MarginLayoutParams) activity.groupHeaderLayout.getLayoutParams();
					if (lp.topMargin != 0) {
						lp.topMargin = 0;
						activity.groupHeaderLayout.setLayoutParams(lp);
					}
				}
				// 显示标题
				activity.groupHeaderLayout.setVisibility(View.VISIBLE);
			}
		} else {
			activity.groupHeaderLayout.setVisibility(View.GONE);
		}
	}
}

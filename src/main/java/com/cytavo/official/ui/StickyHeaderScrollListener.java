/*
 * Keeps a floating group title over the invite screen's expandable list while it scrolls. On each
 * scroll it finds the group of the first visible row and retitles the header from groupNames when
 * that group changes. It also shifts the header up as the next group's row reaches it, so the new
 * title appears to push the old one off.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

class StickyHeaderScrollListener implements AbsListView.OnScrollListener { // 滚动时把header给固定住的功能


  @Override
  public void onScrollStateChanged(AbsListView view, int scrollState) {

  }

  @Override
  public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                       int totalItemCount) {
    ExpandableListView list = (ExpandableListView) view;
    // Positions that are neither a group nor a child, such as header views, hide the sticky
    // header.
    long packedPos = list.getExpandableListPosition(firstVisibleItem);
    int groupPos = -1;
    if (ExpandableListView.getPackedPositionType(packedPos) == ExpandableListView.PACKED_POSITION_TYPE_GROUP
            || ExpandableListView.getPackedPositionType(packedPos) == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
      groupPos = ExpandableListView.getPackedPositionGroup(packedPos);
    } else {
      activity.stickyHeader.setVisibility(View.GONE);
      return;
    }
    // currentGroup caches the shown group, so the title and margin are reset only when it changes.
    if (groupPos != activity.currentGroup) {
      ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) activity.stickyHeader.getLayoutParams();
      mlp.topMargin = 0;
      activity.stickyHeader.setLayoutParams(mlp);
      activity.stickyHeaderTitle.setText(activity.groupNames.get(groupPos));
      activity.currentGroup = groupPos;
    }
    // Finds the row just below the header's bottom edge to see whether the next group starts
    // there.
    int nextPos = list.pointToPosition(0, activity.stickyHeader.getHeight());
    if (nextPos != AbsListView.INVALID_POSITION) {
      long nextPackedPos = list.getExpandableListPosition(nextPos);
      int nextGroupPos = ExpandableListView.getPackedPositionGroup(nextPackedPos);
      if (nextGroupPos != groupPos) {
        View nextView = view.getChildAt(0);
        if (nextView != null) {
          int headerHeight = activity.stickyHeader.getHeight();
          int bottom = nextView.getBottom();
          ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) activity.stickyHeader.getLayoutParams();
          if (bottom < headerHeight) {
            // For example, a header height of 40 and a first-row bottom of 25 give a push of 15,
            // so topMargin becomes -15 and the header slides up 15 pixels.
            float push = headerHeight - bottom;
            mlp.topMargin = (int) -push;
            activity.stickyHeader.setLayoutParams(mlp);
          } else if (mlp.topMargin != 0) {
            mlp.topMargin = 0;
            activity.stickyHeader.setLayoutParams(mlp);
          }
        }
      } else {
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) activity.stickyHeader.getLayoutParams();
        if (mlp.topMargin != 0) {
          mlp.topMargin = 0;
          activity.stickyHeader.setLayoutParams(mlp);
        }
      }
      // Shown only when some row lies under the header.
      activity.stickyHeader.setVisibility(View.VISIBLE);
    }
  }

  StickyHeaderScrollListener(MyContactsInviteActivity activity) {
    this.activity = activity;
  }


  final MyContactsInviteActivity activity;
}

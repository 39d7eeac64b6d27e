/*
 * Handles swipe-menu taps on a child row of the invite list. Menu item 0 records the tapped group
 * and child on the activity and opens a confirm dialog for them.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.pullableview.PullableExpandableListView;
import com.cytavo.official.widget.swipemenu.SwipeMenu;

class InviteChildActionListener implements PullableExpandableListView.OnItemLongClickListener {
  @Override
  public boolean onMenuItemClick(int groupPosition, int childPosition, SwipeMenu swipeMenu, int index) {
    switch (index) {
      case 0:
        activity.selectedGroup = groupPosition;
        activity.selectedChild = childPosition;
        activity.showConfirmDialog(groupPosition, childPosition);
        break;
    }
    // Returns false whatever index was tapped; other indices do nothing.
    return false;
  }

  InviteChildActionListener(MyContactsInviteActivity activity) {
    this.activity = activity;
  }

  final MyContactsInviteActivity activity;
}

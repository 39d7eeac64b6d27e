/*
 * Handles swipe-menu taps on the pending friend list of MyContactsNewActivity. Item 0 opens the
 * delete dialog for the friend in that row; other indices do nothing, and every call returns
 * false.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.UnHandleFriend;
import com.cytavo.official.widget.pullableview.PullableListView;
import com.cytavo.official.widget.swipemenu.SwipeMenu;

class UnhandleFriendMenuItemListener implements PullableListView.OnItemMenuListener {
  @Override
  public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
    switch (index) {
      case 0:// 删除
        UnHandleFriend friend = activity.friendList.get(position);
        if (friend != null) {
          activity.showDeleteDialog(friend);
        }
        break;
    }

    return false;
  }

  UnhandleFriendMenuItemListener(MyContactsNewActivity activity) {
    this.activity = activity;
  }

  final MyContactsNewActivity activity;
}

/*
 * Handles taps on a block-list row's swipe menu: only the first menu item acts, and it shows the
 * removal dialog for that row's friend.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.Friend;
import com.cytavo.official.widget.swipemenu.SwipeMenu;
import com.cytavo.official.widget.pullableview.PullableListView;

/**
 * 侧滑菜单监听
 */
class BlackListMenuItemListener implements PullableListView.OnItemMenuListener {
    private final BlackListActivity activity;

    BlackListMenuItemListener(BlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        switch (index) {
            // Index 0 is the single item that the swipe menu creator adds.
            case 0:
                Friend user = activity.friendList.get(position);
                if (user != null) {
                    activity.showRemoveDialog(user);
                }
                break;
            default:
                break;
        }
        return false;
    }
}

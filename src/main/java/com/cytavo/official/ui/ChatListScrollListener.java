/*
 * Ties the chat list's scrolling to its pull-down view. When scrolling stops at the top, or the
 * message list is empty, it releases the pull-down view unless it is locked. On every scroll it
 * records whether the last item is visible, and it enables pulling only while pendingCount is
 * nonzero.
 */
package com.cytavo.official.ui;

import android.view.View;
import android.widget.AbsListView;

// 监听ListView滚动事件，到最顶部时解除拦截事件
class ChatListScrollListener implements AbsListView.OnScrollListener {
    final NewPrivateMessageChatUI chatUI;

    ChatListScrollListener(NewPrivateMessageChatUI chatUI) {
        this.chatUI = chatUI;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) { // 当不滚动时
            // The child is looked up by the first visible position. A null child together with an
            // empty message list also counts as being at the top.
            View firstVisibleItemView = chatUI.listView.getChildAt(chatUI.listView
                    .getFirstVisiblePosition());
            if ((firstVisibleItemView != null && firstVisibleItemView.getTop() == 0)
                    || (chatUI.messages.isEmpty() && firstVisibleItemView == null)) {
                if (!chatUI.pullDownView.isLocked())// 判断是否禁止下拉刷新
                {
                    chatUI.pullDownView.release();
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // Example: first item 10 with 5 visible and 15 in total gives atBottom true, while 16 in
        // total gives false.
        if (firstVisibleItem + visibleItemCount == totalItemCount) {
            chatUI.atBottom = true;
        } else {
            chatUI.atBottom = false;
        }
        if (chatUI.pullDownView != null) {
            if (chatUI.pendingCount != 0) {
                chatUI.pullDownView.setPullEnabled(true);
            } else {
                chatUI.pullDownView.setPullEnabled(false);
            }
        }
    }

}

/*
 * When the chat layout's height shrinks, such as when the keyboard opens, it posts a
 * ScrollToBottomRunnable on the list after 100 ms.
 */
package com.cytavo.official.ui;

import com.cytavo.official.widget.ResizeLayout;

// 输入法监听切换回调
class KeyboardResizeListener implements ResizeLayout.SizeChangeListener {
    final NewPrivateMessageChatUI chatUI;

    KeyboardResizeListener(NewPrivateMessageChatUI chatUI) {
        this.chatUI = chatUI;
    }

    @Override
    public void onSizeChanged2(int w, int h, int oldw, int oldh) {
        if (h < oldh) {
            chatUI.listView.postDelayed(new ScrollToBottomRunnable(this), 100);
        }
    }

}

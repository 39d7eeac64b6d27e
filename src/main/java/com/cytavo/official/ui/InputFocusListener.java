/*
 * Hides the chat screen's plus menu whenever the input box gains focus; losing focus changes
 * nothing.
 */
package com.cytavo.official.ui;

import android.view.View;

// 输入框焦点事件
class InputFocusListener implements View.OnFocusChangeListener {
    final NewPrivateMessageChatUI chatUI;

    InputFocusListener(NewPrivateMessageChatUI chatUI) {
        this.chatUI = chatUI;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            chatUI.plusMenu.setVisibility(View.GONE);
        }
    }

}

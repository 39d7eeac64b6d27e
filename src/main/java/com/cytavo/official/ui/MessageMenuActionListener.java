/*
 * Routes the buttons of a message's menu dialog to chatUI.handleMessageMenu with the stored
 * message and a zero-based index. Button one gives 0 and button four gives 3, while button five
 * does nothing.
 */
package com.cytavo.official.ui;

import com.cytavo.official.cache.im.model.MMessage;
import com.cytavo.official.widget.CommonDialog;

class MessageMenuActionListener implements CommonDialog.OnCommonDialogListener {
    final NewPrivateMessageChatUI chatUI;

    final MMessage                 message;

    MessageMenuActionListener(NewPrivateMessageChatUI chatUI, MMessage message) {
        this.chatUI = chatUI;
        this.message = message;
    }

    @Override
    public void onButtonOne() {
        chatUI.handleMessageMenu(message, 0);
    }

    @Override
    public void onButtonTwo() {
        chatUI.handleMessageMenu(message, 1);
    }

    @Override
    public void onButtonThree() {
        chatUI.handleMessageMenu(message, 2);
    }

    @Override
    public void onButtonFour() {
        chatUI.handleMessageMenu(message, 3);
    }

    @Override
    public void onButtonFive() {
    }

}

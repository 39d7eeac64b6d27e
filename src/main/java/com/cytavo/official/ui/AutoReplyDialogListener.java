/*
 * Sends the auto-reply picked in a dialog as a chat text message, after logging an AutoReplySend
 * analytics event.
 */
package com.cytavo.official.ui;

import android.content.DialogInterface;

import com.umeng.analytics.MobclickAgent;

class AutoReplyDialogListener implements DialogInterface.OnClickListener {
    final NewPrivateMessageChatUI chatUI;

    AutoReplyDialogListener(NewPrivateMessageChatUI chatUI) {
        this.chatUI = chatUI;
    }

    @Override
    public void onClick(DialogInterface dialog, int position) {
        MobclickAgent.onEvent(chatUI, "AutoReplySend");
        // The dialog item position indexes straight into chatUI.autoReplies, so the dialog items
        // must follow that array's order.
        NewPrivateMessageChatUI.sendTextMessage(chatUI, chatUI.autoReplies[position]);
    }

}

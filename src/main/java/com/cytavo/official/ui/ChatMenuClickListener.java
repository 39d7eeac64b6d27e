/*
 * Dispatches a three-item dialog choice: index 0 runs chat.performPrimaryAction, 1 runs
 * performSecondaryAction, 2 only dismisses the dialog; other indexes do nothing.
 */
package com.cytavo.official.ui;

import android.content.DialogInterface;

class ChatMenuClickListener implements DialogInterface.OnClickListener {
	final NewPrivateMessageChatUI chat;

	ChatMenuClickListener(NewPrivateMessageChatUI chat) {
		this.chat = chat;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			chat.performPrimaryAction();
		} else if (which == 1) {
			chat.performSecondaryAction();
		} else if (which == 2) {
			dialog.dismiss();
		}

	}
}

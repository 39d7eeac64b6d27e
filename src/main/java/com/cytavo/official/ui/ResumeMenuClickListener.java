package com.cytavo.official.ui;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Handles a two-item resume menu. Index 0 calls chat.sendProfileCard. Index 1 opens the resume
 * page in WebViewActivity without a share button. Both dismiss the dialog; other indexes do
 * nothing.
 */
class ResumeMenuClickListener implements DialogInterface.OnClickListener {
	final NewPrivateMessageChatUI chat;

	ResumeMenuClickListener(NewPrivateMessageChatUI chat) {
		this.chat = chat;
	}

	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			chat.sendProfileCard();
			dialog.dismiss();
			break;
		case 1:
			Intent intent = new Intent(chat.mContext, WebViewActivity.class);
			intent.putExtra("url", "http://m.recruit.example/resume/index");
			intent.putExtra("hasShareBtn", false);
			chat.mContext.startActivity(intent);
			dialog.dismiss();
			break;
		default:
			break;
		}
	}
}

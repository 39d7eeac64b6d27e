package com.cytavo.official.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.cytavo.lbs.R;
import com.cytavo.official.widget.AddFriendsDialog;
import com.umeng.analytics.MobclickAgent;

/**
 * Handles clicks in the more-menu opened for code 2010, reading the same chat.moreMenuItems and
 * relationBean to know what each index means. Index 0 opens the other user's profile page in
 * ProfileWebViewActivity. Index 1 is the friend action, or the block toggle when isTalk is false.
 * Index 2 is the block toggle.
 */
class ChatMoreMenuListener implements DialogInterface.OnClickListener {
	final NewPrivateMessageChatUI chat;

	ChatMoreMenuListener(NewPrivateMessageChatUI chat) {
		this.chat = chat;
	}

	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:// 查看档案
			MobclickAgent.onEvent(chat, "More_ViewProfile");
			Intent intent = new Intent(chat.mContext,
					ProfileWebViewActivity.class);
			intent.putExtra("url", "http://m.recruit.example/profile/"
					+ chat.otherUid);
			intent.putExtra("hasShareBtn", false);
			chat.mContext.startActivity(intent);
			dialog.dismiss();
			break;
		case 1:// 加为好友和解除好友关系
			// Without isTalk the menu has only two items, so index 1 is the block toggle.
			if (!chat.relationBean.data.isTalk) {
				chat.changeBlockState(chat.isBlocked);
				dialog.dismiss();
				return;
			}
			// The label decides the action. The awaiting-confirmation label matches neither
			// branch, so that click only dismisses the menu.
			if (!chat.moreMenuItems[1].equals("加为好友")) {
				if (chat.moreMenuItems[1].equals("解除好友关系")) {
					// 好友，可以解除关系
					MobclickAgent.onEvent(chat, "More_RemoveFriend");
					chat.removeFriend(chat.otherUid);
				}
			} else {
				MobclickAgent.onEvent(chat, "More_AddFriend");
				// The dialog is given the chat and the relation's isNeedPostScript flag.
				chat.addFriendsDialog = new AddFriendsDialog(chat.mContext,
						R.style.CustomListAlertDialog,
						chat.relationBean.data.isNeedPostScript, chat);
				chat.addFriendsDialog.show();
			}
			dialog.dismiss();
			break;
		case 2:
			chat.changeBlockState(chat.isBlocked);
			dialog.dismiss();
			break;
		default:
			break;
		}

	}
}

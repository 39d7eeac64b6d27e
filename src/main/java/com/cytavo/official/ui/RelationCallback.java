/*
 * Fetches the relation with the other user and stores it in chat.relationBean, which
 * ChatMessageHandler and ChatMoreMenuListener read later. On code 0 it sets chat.isBlocked from
 * data.isInBlack and posts 2010 to build and open the more-menu. Any other code, a network error
 * or no network posts 2011 with a message.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class RelationCallback implements ResultCallback {
	final NewPrivateMessageChatUI chat;

	RelationCallback(NewPrivateMessageChatUI chat) {
		this.chat = chat;
	}

	@Override
	public void onStart() {
		chat.uiHandler.obtainMessage(2004, chat
				.getString(R.string.dlg_msg_loading)).sendToTarget();
	}

	@Override
	public void onSuccess(String text) {
		chat.relationBean = JsonUtil.parseOtherRelation(chat.mContext,text);
		int code = chat.relationBean.getCode();
		if (code == 0) {
			// An isInBlack of 1 or 3 means blocked and 0 or 2 means not blocked; any other value
			// leaves isBlocked unchanged.
			switch (chat.relationBean.data.isInBlack) {
			case 0:
			case 2:
				chat.isBlocked = false;
				break;
			case 1:
			case 3:
				chat.isBlocked = true;
				break;
			}

			// isBlocked is set before posting, so the menu built for 2010 shows the matching block
			// or unblock label.
			chat.uiHandler
					.obtainMessage(
							2010,
							chat.relationBean)
					.sendToTarget();
		} else {
			chat.uiHandler.obtainMessage(
					2011,
					JsonUtil.parseUser(text).getMsg()).sendToTarget();
		}
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onError(RequestException error) {
		chat.uiHandler.obtainMessage(2011,
				chat.getString(R.string.network_error)).sendToTarget();
	}

	@Override
	public void onNoNetwork() {
		chat.uiHandler.obtainMessage(2011,
				chat.getString(R.string.network_null)).sendToTarget();
	}
}

/*
 * Reports the result of a block or unblock request; isCancel, fixed at construction, picks which
 * success text is shown. Result code 0 posts what 2014 with that text. Any other code, a network
 * error or no network posts 2015 with the server message or a string resource. ChatMessageHandler
 * shows both as toasts.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class BlockCallback implements ResultCallback {
	final NewPrivateMessageChatUI chat;
	final boolean isCancel;

	BlockCallback(NewPrivateMessageChatUI chat, boolean isCancel) {
		this.chat = chat;
		this.isCancel = isCancel;
	}

	@Override
	public void onStart() {
		chat.uiHandler.obtainMessage(2004, chat
				.getString(R.string.dlg_msg_loading)).sendToTarget();
	}

	@Override
	public void onSuccess(String text) {
		if (JsonUtil.parseHttpResult(
				chat.mContext, text).code == 0) {
			String msg;
			if (isCancel) {
				msg = "取消屏蔽成功";
			} else {
				msg = "屏蔽成功";
			}

			chat.uiHandler.obtainMessage(2014, msg)
					.sendToTarget();
		} else {
			// On failure the same body is parsed a second time as a user result to take its msg;
			// if that msg is null, 2015 shows nothing.
			chat.uiHandler.obtainMessage(
					2015,
					JsonUtil.parseUser(text).getMsg()).sendToTarget();
		}
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onError(RequestException error) {
		chat.uiHandler.obtainMessage(2015,
				chat.getString(R.string.network_error)).sendToTarget();
	}

	@Override
	public void onNoNetwork() {
		chat.uiHandler.obtainMessage(2015,
				chat.getString(R.string.network_null)).sendToTarget();
	}
}

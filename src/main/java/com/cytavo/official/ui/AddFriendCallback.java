/*
 * Reports the outcome of an add-friend request to the chat screen by posting messages to
 * chat.uiHandler, which delivers them on that handler's thread, instead of touching views here.
 * onStart posts what 2004 with the loading text, and onError and onNoNetwork post 2012 with a
 * string resource. onSuccess turns the parsed result code into a text. Only code 0 (request sent,
 * awaiting confirmation) uses 2013, which ChatMessageHandler answers by re-fetching the relation
 * before its toast; every other code uses 2012, a plain toast.
 */
package com.cytavo.official.ui;

import com.cytavo.lbs.R;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

class AddFriendCallback implements ResultCallback {
	final NewPrivateMessageChatUI chat;

	AddFriendCallback(NewPrivateMessageChatUI chat) {
		this.chat = chat;
	}

	@Override
	public void onStart() {
		chat.uiHandler.obtainMessage(2004, chat
				.getString(R.string.dlg_msg_loading)).sendToTarget();
	}

	@Override
	public void onSuccess(String text) {
		String msg = null;
		// A code with no case here, such as 5, posts nothing at all.
		switch (JsonUtil.parseHttpResult(
				chat.mContext, text).code) {
		case -1:
			msg = "添加失败";
			chat.uiHandler.obtainMessage(2012,msg).sendToTarget();
			break;
		case -10:
			msg = "添加失败，好友总数达到上限";
			chat.uiHandler.obtainMessage(2012,msg).sendToTarget();
			break;
		case -20:
			msg = "提示你发出的邀请已达上限，请耐心等待";
			chat.uiHandler.obtainMessage(2012, msg).sendToTarget();
			break;
		case -30:
			msg = "由于对方权限设置，暂无法添加";
			chat.uiHandler.obtainMessage(2012,msg).sendToTarget();
			break;
		case -40:
			msg = "对方设置了附言后，附言为必填项，且字数为4-50";
			chat.uiHandler.obtainMessage(2012,msg).sendToTarget();
			break;
		case 0:
			msg = "请求发送成功，等待对方确认";
			chat.uiHandler.obtainMessage(2013,msg).sendToTarget();
			break;
		// Code 10 (already friends) goes out as 2012, so unlike code 0 it does not trigger a
		// relation re-fetch.
		case 10:
			msg = "已结为好友";
			chat.uiHandler.obtainMessage(2012,msg).sendToTarget();
			break;
		}
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onError(RequestException error) {
		chat.uiHandler.obtainMessage(2012,
				chat.getString(R.string.network_error)).sendToTarget();
	}

	@Override
	public void onNoNetwork() {
		chat.uiHandler.obtainMessage(2012,
				chat.getString(R.string.network_null)).sendToTarget();
	}
}

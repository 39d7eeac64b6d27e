/*
 * Receives the openers response and shows the openers dialog only when the response and its data
 * are present, code is 0 and data.isNeed is 0; otherwise it does nothing.
 */
package com.cytavo.official.ui;

import com.cytavo.official.bean.NewOpenersResponseBean2;
import com.cytavo.official.http.ResponseHandler;

class OpenersCallback extends ResponseHandler<NewOpenersResponseBean2> {
	final NewPrivateMessageChatUI chat;

	OpenersCallback(NewPrivateMessageChatUI chat) {
		this.chat = chat;
	}

	@Override
	public void onSuccess(NewOpenersResponseBean2 responseBean) {

		if (responseBean != null && responseBean.data != null
				&& responseBean.code==0&&responseBean.data.isNeed==0 ) {
			chat.showOpenersDialog(responseBean);
		}
	}
}

/*
 * Response handler for BaseResponseBean results that keeps the chat screen it was built for and
 * overrides no callbacks.
 */
package com.cytavo.official.ui;

import com.cytavo.official.http.BaseResponseBean;
import com.cytavo.official.http.ResponseHandler;

class ChatHttpCallback extends ResponseHandler<BaseResponseBean> {

    final NewPrivateMessageChatUI chatUI;

    ChatHttpCallback(NewPrivateMessageChatUI chatUI) {
        this.chatUI = chatUI;
        
    }

}

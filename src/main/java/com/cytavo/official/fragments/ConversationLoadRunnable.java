/*
 * Queries conversations from the fragment's managerDao and posts the list to the fragment's
 * handler, so the result is applied on the handler's thread.
 */
package com.cytavo.official.fragments;

import android.os.Message;

import com.cytavo.official.cache.im.model.ConversationBean;

import java.util.List;

class ConversationLoadRunnable implements Runnable {
    private final boolean refresh;
    private final NewMessageFragment fragment;

    ConversationLoadRunnable(NewMessageFragment fragment,
                             boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void run() {
        List<ConversationBean> conversations = fragment.managerDao.queryConversation();
        Message message = fragment.handler.obtainMessage();
        // what 0 is the case ConversationRefreshHandler handles; arg1 carries the refresh flag as
        // 1 or 0.
        message.what = 0;
        message.arg1 = refresh ? 1 : 0;
        message.obj = conversations;
        fragment.handler.sendMessage(message);
    }
}

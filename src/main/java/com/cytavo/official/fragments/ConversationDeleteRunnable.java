/*
 * Wraps the database delete of a single conversation in a Runnable, holding the fragment only to
 * reach its managerDao, so the delete can be scheduled rather than run inline.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.cache.im.model.ConversationBean;

class ConversationDeleteRunnable implements Runnable {
    private final ConversationBean conversation;
    private final NewMessageFragment fragment;

    ConversationDeleteRunnable(NewMessageFragment fragment,
                               ConversationBean conversation) {
        this.fragment = fragment;
        this.conversation = conversation;
    }

    @Override
    public void run() {
        fragment.managerDao.deleteConversation(conversation);
    }
}

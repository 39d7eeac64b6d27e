/*
 * Clears one conversation's unread count through the fragment's managerDao when run, using the
 * conversation id that was captured at construction.
 */
package com.cytavo.official.fragments;

import com.cytavo.official.cache.im.model.ConversationBean;

class ConversationUnreadCleanRunnable implements Runnable {
	final NewMessageFragment fragment;
	final ConversationBean conversation;

	ConversationUnreadCleanRunnable(NewMessageFragment baseFragment, ConversationBean conversation) {
		fragment = baseFragment;
		this.conversation = conversation;

	}

	@Override
	public void run() {
		fragment.managerDao.cleanUnreadCountById(conversation.conversationId);
	}
}

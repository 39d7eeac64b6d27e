/*
 * Runnable that saves an audio message after AudioMessageClickListener has marked it read, keyed
 * by the other party's uid; it reads the listener's fields at the moment it runs on the
 * single-thread runner.
 */
package com.cytavo.official.adapters;

import com.cytavo.official.cache.im.dao.MMessageDao;

class MessageReadStatusUpdater implements Runnable {
	final AudioMessageClickListener listener;

	MessageReadStatusUpdater(AudioMessageClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		int chatUid = listener.message.fromUid == listener.adapter.myUid ? listener.message.toUid : listener.message.fromUid;
		MMessageDao.getInstance().update(listener.message, chatUid);
	}
}

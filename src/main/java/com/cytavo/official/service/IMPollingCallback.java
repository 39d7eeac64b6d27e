/*
 * Processes each reply of the message poll and keeps the polling chain going. A successful reply
 * may replace the poll interval and advances and saves the last seen message id. Each message not
 * already stored is passed to the service for dispatch. Every outcome, including an unparsable
 * reply, no network and errors, ends by scheduling the next poll.
 */
package com.cytavo.official.service;

import com.cytavo.official.bean.IMPollingRequsetBean;
import com.cytavo.official.bean.MessageArrivedResponseBean;
import com.cytavo.official.cache.im.dao.MMessageDao;
import com.cytavo.official.cache.im.model.MMessage;
import com.cytavo.official.network.RequestException;
import com.cytavo.official.network.ResultCallback;
import com.cytavo.official.util.JsonUtil;

import java.util.ArrayList;

class IMPollingCallback implements ResultCallback {
	final IMService service;
	final IMPollingRequsetBean request;
	IMPollingCallback(IMService service , IMPollingRequsetBean request) {
		this.service = service;
		this.request = request;
	}
	@Override
	public void onStart() {

	}

	@Override
	public void onFinish() {

	}

	@Override
	public void onSuccess(String response) {
		// Holding the service's message lock keeps two replies from advancing the last id or
		// dispatching at the same time.
		synchronized (service.messageLock) {
			MessageArrivedResponseBean data = JsonUtil
					.parseMessageArrived(
							service.getApplicationContext(),
							response);
			if (data != null && data.code != -1
					&& data.data != null) {
				ArrayList<MMessage> messages = data.data.chatMsgList;
				// A zero or negative gap keeps the current interval.
				if (data.data.pollGap > 0) {
					service.shortPollIntervalSeconds = data.data.pollGap;
				}
				if (messages != null && !messages.isEmpty()) {
					final int size = messages.size();
					// The id of the final message in the list becomes the cursor for the next poll
					// and is saved before any dispatch.
					service.lastMessageId = messages.get(messages.size() - 1).id;

					service.managerDao.getDaoSession().getMLastestMessageIdDao().insertOrReplaceLastestMessageId(service.lastMessageId);

					for (int i = 0; i < size; i++) {
						MMessage message = messages.get(i);
						// Duplicates are checked per conversation by the peer's uid: toUid for
						// messages this user sent, fromUid for those received.
						if (service.getUid() == message.fromUid) {
							if (!MMessageDao
									.getInstance()
									.isContainsByMessageId(
											message.toUid,
											message.id)) {
								service.dispatchMessage(message,
										i, size,
										request.id);
							}
						} else {
							if (!MMessageDao
									.getInstance()
									.isContainsByMessageId(
											message.fromUid,
											message.id)) {
								service.dispatchMessage(message,
										i, size,
										request.id);
							}
						}
					}
				}
				service.schedulePoll();
			} else {
				service.schedulePoll();
			}
		}
	}

	@Override
	public void onNoNetwork() {
		service.schedulePoll();
	}

	@Override
	public void onError(RequestException exception) {
		service.schedulePoll();

	}
}

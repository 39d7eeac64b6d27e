package com.cytavo.official.eventbus;

import com.cytavo.official.cache.im.model.MMessage;

/**
 * A sent chat message's new status: 0 delivered, 1 failed.
 */
public class MessageDeliveredStatusEvent {
	public final MMessage message;
	public final int status;

	public MessageDeliveredStatusEvent(MMessage message, int status) {
		this.message = message;
		this.status = status;
	}
}

package com.cytavo.official.eventbus;

import com.cytavo.official.cache.im.model.MMessage;

/**
 * A polled chat message was stored: its place (index) among the size messages of the poll that
 * brought it, and the poll's request id.
 */
public class MessageArrivedEvent {
	public final MMessage message;
	public final int index;
	public final int size;
	public final int requestID;

	public MessageArrivedEvent(MMessage message, int index, int size, int requestID) {
		this.message = message;
		this.index = index;
		this.size = size;
		this.requestID = requestID;
	}
}

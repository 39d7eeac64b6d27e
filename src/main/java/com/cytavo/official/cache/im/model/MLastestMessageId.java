package com.cytavo.official.cache.im.model;

/**
 * The id of the newest message polled from the server; polling resumes after it.
 */
public class MLastestMessageId {

	public Long id;

	public int lastestMessageId;

	public MLastestMessageId() {
	}

	public MLastestMessageId(Long id, int lastestMessageId) {
		this.id = id;
		this.lastestMessageId = lastestMessageId;
	}
}

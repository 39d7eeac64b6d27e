/*
 * Serializable conversation record holding an id, a peer uid, a time, a count and a setTop value.
 * The five-argument constructor sets every field, while the empty constructor leaves the defaults.
 */
package com.cytavo.official.cache.im.model;

import java.io.Serializable;

public class MConversation implements Serializable {

	private static final long serialVersionUID = 1L;
	
	public String conversationId;
	public int to;
	public long time;
	public int count;
	public int setTop;

	public MConversation() {
	}

	public MConversation(String conversationId, int to, long time, int count, int setTop) {
		this.conversationId = conversationId;
		this.to = to;
		this.time = time;
		this.count = count;
		this.setTop = setTop;
	}
	
}

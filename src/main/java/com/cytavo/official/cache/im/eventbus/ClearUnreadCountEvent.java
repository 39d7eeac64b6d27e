/*
 * Event holder carrying the conversation id it applies to.
 */
package com.cytavo.official.cache.im.eventbus;

/**
 * 清空未读消息个数.
 * 
 */
public class ClearUnreadCountEvent {
	public String conversationId;
}

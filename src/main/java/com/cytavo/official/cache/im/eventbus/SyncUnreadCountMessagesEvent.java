/*
 * Event holder pairing a user id with an original maximum message id.
 */
package com.cytavo.official.cache.im.eventbus;

/**
 * 重置未读消息个数.
 * 
 */
public class SyncUnreadCountMessagesEvent {
	public int uid;
	public int originMaxMsgId;
}

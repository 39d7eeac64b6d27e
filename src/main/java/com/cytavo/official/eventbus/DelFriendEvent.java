package com.cytavo.official.eventbus;

/**
 * Posted when the user uid stops being a contact (blocked on their profile).
 */
public class DelFriendEvent {
	public int uid;
}

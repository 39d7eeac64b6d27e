package com.cytavo.official.eventbus;

import com.cytavo.official.bean.Friend;

/**
 * Posted when a user is blocked or unblocked on their profile, with the user as a contact.
 */
public class InBlackEvent {
	public boolean isInBlack;
	public Friend friendContent = new Friend();
}

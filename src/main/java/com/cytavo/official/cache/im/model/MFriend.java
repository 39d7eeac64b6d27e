package com.cytavo.official.cache.im.model;

/**
 * Content of a friend request: the request's note, and its status (0 pending, 2 agreed, 3
 * ignored).
 */
public class MFriend extends BaseContent {

	private static final long serialVersionUID = 1L;

	public String reqInfo;

	public int status;
}

/*
 * Request parameters, on top of CommonParams, naming a friend-request notice and the uid it
 * concerns.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class HandleFriendRequestBean extends CommonParams {
	
	/**
	 * 被处理添加好友的请求通知id
	 */
	public int noticeId;

	/**
	 * 被添加好友的Uid
	 */
	public int desUid;
	
	
}

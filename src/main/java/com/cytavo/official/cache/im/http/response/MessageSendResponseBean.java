/*
 * Send response whose data member carries the message id and a msg string, with an enum naming
 * success or failure.
 */
package com.cytavo.official.cache.im.http.response;

import com.cytavo.official.http.BaseResponseBean;

/**
 * 发消息请求相应.
 * <p/>
 * 
 */
public class MessageSendResponseBean extends BaseResponseBean {

	public enum result {
		SUCCESS, // 发送成功
		FAILED
		// 发送失败
	}

	public MessageSendInternResponseBean data;

	public class MessageSendInternResponseBean {
		public int id; // 消息ID
		public String msg;
	}

}

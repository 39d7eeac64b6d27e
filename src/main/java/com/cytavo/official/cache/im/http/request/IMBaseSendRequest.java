/*
 * Holds the message type and recipient uid shared by the send request classes here, adding them to
 * CommonParams and making the requests Serializable.
 */
package com.cytavo.official.cache.im.http.request;

import com.cytavo.official.http.CommonParams;

import java.io.Serializable;

/*****************************************************************
SEND HTTP REQUEST
******************************************************************/
/**
 * 发送消息基础参数.
 */
public class IMBaseSendRequest extends CommonParams implements Serializable {

	private static final long serialVersionUID = 1L;

	public int msgType;
	public int toUid;

}

package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * Same jid and msgId as RefuseRequestBean, but without a reason field.
 */
public class RejectRequestBean extends CommonParams {
	/**
	 * 岗位id
	 */
	public String jid;
	/**
	 * 该信件的id（同一岗位不同用户的消息id皆不相同）
	 */
	public int msgId;
}

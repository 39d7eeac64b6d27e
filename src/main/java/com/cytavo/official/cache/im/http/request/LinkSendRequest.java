/*
 * Link send parameters adding a jid, an owner uid and a subtype to the base fields.
 */
package com.cytavo.official.cache.im.http.request;

/**
 * 发送链接参数.
 */
public class LinkSendRequest extends IMBaseSendRequest {
	
	private static final long serialVersionUID = 1L;
	
	public String jid;
	public int ownerUid;
	public int subType;

}

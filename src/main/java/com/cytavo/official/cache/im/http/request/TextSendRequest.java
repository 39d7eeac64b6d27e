/*
 * Text send parameters adding the message text to the base send fields.
 */
package com.cytavo.official.cache.im.http.request;

/**
 * 发送文本参数.
 */
public class TextSendRequest extends IMBaseSendRequest {

	private static final long serialVersionUID = 1L;
	
	public String text;

}

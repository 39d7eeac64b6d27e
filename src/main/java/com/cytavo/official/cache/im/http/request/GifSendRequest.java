/*
 * Gif send parameters adding one text field to the base send fields.
 */
package com.cytavo.official.cache.im.http.request;

/**
 * 发送gif参数.
 */
public class GifSendRequest extends IMBaseSendRequest {

	private static final long serialVersionUID = 1L;
	
	public String text;

}

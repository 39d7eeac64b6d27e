/*
 * Image send parameters adding only the image url to the base fields.
 */
package com.cytavo.official.cache.im.http.request;

/**
 * 发送图片参数.
 */
public class ImageSendRequest extends IMBaseSendRequest {

	private static final long serialVersionUID = 1L;
	
	public String url;

}

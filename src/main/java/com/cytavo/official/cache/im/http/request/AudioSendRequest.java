/*
 * Audio send parameters adding a url and a duration string to the base fields.
 */
package com.cytavo.official.cache.im.http.request;

/**
 * 发送语音参数.
 */
public class AudioSendRequest extends IMBaseSendRequest {

	private static final long serialVersionUID = 1L;

	public String url;
	public String duration;

}

package com.cytavo.official.eventbus;

import com.cytavo.official.cache.im.model.MMessage;

/**
 * A chat image or audio upload failed; the message is marked failed.
 */
public class UploadErrorEventInChat {
	public MMessage message;
}

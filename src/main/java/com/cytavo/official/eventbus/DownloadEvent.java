package com.cytavo.official.eventbus;

import com.cytavo.official.cache.im.model.MMessage;

/**
 * Posted when the file of a chat message (audio, image) has been downloaded.
 */
public class DownloadEvent {

	public MMessage message;

	public DownloadEvent(MMessage message) {
		this.message = message;
	}
}

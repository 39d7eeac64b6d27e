package com.cytavo.official.eventbus;

/**
 * Carries the square tab's page as received, so it can be cached.
 */
public class SaveSquareCacheEvent {

	public String cacheStr;

	public SaveSquareCacheEvent(String cacheStr) {
		this.cacheStr = cacheStr;
	}
}

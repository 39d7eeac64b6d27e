package com.cytavo.official.cache.im.model;

/**
 * Content of a voice message: where the audio is and how many seconds it lasts.
 */
public class MAudio extends BaseContent {

	private static final long serialVersionUID = 1L;

	public String url;

	public int duration;
}

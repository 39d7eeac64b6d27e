package com.cytavo.official.cache.im.model;

/**
 * Content of an image message. tinyUrl is a local path until the image is uploaded.
 */
public class MImage extends BaseContent {

	private static final long serialVersionUID = 1L;

	public String url;

	public String tinyUrl;
}

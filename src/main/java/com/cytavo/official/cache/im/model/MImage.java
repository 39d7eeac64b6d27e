package com.cytavo.official.cache.im.model;

/**
 * Content of an image message. tinyUrl is a local path for a picture sent from here (before and
 * after its upload) or saved after download, else the server's URL.
 */
public class MImage extends BaseContent {

	private static final long serialVersionUID = 1L;

	public String url;

	public String tinyUrl;
}

package com.cytavo.official.cache.im.model;

/**
 * Content of a sticker message. name is the drawable of a built-in sticker, value the address of
 * one that must be downloaded; fromLocal 0 marks one that came from the server.
 */
public class MGif extends BaseContent {

	private static final long serialVersionUID = 1L;

	public String name;

	public String value;

	public String desc;

	public int fromLocal;
}

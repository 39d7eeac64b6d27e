package com.cytavo.official.cache.im.model;

/**
 * Content of a text message (types 11, 21, 43).
 */
public class MText extends BaseContent {

	private static final long serialVersionUID = 1L;

	public String text;
}

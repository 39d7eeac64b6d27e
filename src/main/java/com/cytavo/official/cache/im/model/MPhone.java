package com.cytavo.official.cache.im.model;

/**
 * Content of a phone-exchange message: the text shown and the number.
 */
public class MPhone extends BaseContent {

	private static final long serialVersionUID = 1L;

	public String text;

	public String phone;
}

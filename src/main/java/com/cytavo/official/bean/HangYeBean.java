package com.cytavo.official.bean;

/**
 * An industry tag that companies can be listed by.
 */
public class HangYeBean {

	private int tagId;

	public int getTagId() {
		return tagId;
	}
}

package com.cytavo.official.bean;

/**
 * An industry tag that companies can be listed by.
 */
public class HangYeBean {

	private int tagId;

	private String name;

	public int getTagId() {
		return tagId;
	}

	public String getName() {
		return name;
	}
}

package com.cytavo.official.bean;

/**
 * A named item in a wheel picker.
 */
public class ItemBean {

	private String name;

	public String getName() {
		return name;
	}
}

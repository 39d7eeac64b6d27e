package com.cytavo.official.bean;

/**
 * A sub-category in a wheel picker.
 */
public class SubClass {

	public String name;

	public String getName() {
		return name;
	}
}

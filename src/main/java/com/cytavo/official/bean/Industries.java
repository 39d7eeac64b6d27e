package com.cytavo.official.bean;

/**
 * An industry in a wheel picker.
 */
public class Industries {

	public String name;
}

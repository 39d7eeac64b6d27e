package com.cytavo.official.bean;

/**
 * A city picked from the city dictionary.
 */
public class City {

	private int id;

	public int getId() {
		return id;
	}
}

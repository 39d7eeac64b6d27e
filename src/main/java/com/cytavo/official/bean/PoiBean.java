package com.cytavo.official.bean;

/**
 * A place (bus stop, subway station, ...) near a job.
 */
public class PoiBean {

	private String name;

	public String getName() {
		return name;
	}
}

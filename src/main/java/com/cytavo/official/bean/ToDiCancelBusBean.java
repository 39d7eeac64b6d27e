package com.cytavo.official.bean;

/**
 * Posted when an application to a job opened from a list was withdrawn; position is its row in that list.
 */
public class ToDiCancelBusBean {

	public int position;
}

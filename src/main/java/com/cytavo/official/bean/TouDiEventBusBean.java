package com.cytavo.official.bean;

/**
 * Posted when a job opened from a list was applied to; position is its row in that list.
 */
public class TouDiEventBusBean {

	public int position;
}

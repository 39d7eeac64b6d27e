package com.cytavo.official.bean;

/**
 * Posted when a job recommended from a list was applied to; position is its row in that list.
 */
public class TodiRecommandBusBean {

	public int position;
}

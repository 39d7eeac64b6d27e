package com.cytavo.official.bean;

/**
 * Posted when a job opened from an applied-jobs list (flag 2) was favourited; position is its row.
 */
public class TodiSuccessEventBus {

	public int position;
}

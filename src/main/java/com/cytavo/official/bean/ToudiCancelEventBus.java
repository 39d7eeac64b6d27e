package com.cytavo.official.bean;

/**
 * Posted when a job opened from an applied-jobs list (flag 2) was applied to; position is its row.
 */
public class ToudiCancelEventBus {

	public int position;
}

package com.cytavo.official.bean;

/**
 * Posted when the interest in a job opened from a list was cancelled; position is its row in that list.
 */
public class CancelInterestBean {

	public int position;
}

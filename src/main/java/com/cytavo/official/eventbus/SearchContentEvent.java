package com.cytavo.official.eventbus;

/**
 * The position search's job type filter: 1 full-time, 3 internship, 4 part-time.
 */
public class SearchContentEvent {

	public int jobType;
	public String jobTypeName;
}

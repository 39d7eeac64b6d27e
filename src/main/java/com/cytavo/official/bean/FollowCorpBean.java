package com.cytavo.official.bean;

/**
 * How many companies the user follows, and their names.
 */
public class FollowCorpBean extends ResponseBean {

	public int count;
	public String names;
}

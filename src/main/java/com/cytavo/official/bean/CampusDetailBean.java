package com.cytavo.official.bean;

/**
 * Reply to the campus talk detail request.
 */
public class CampusDetailBean extends ResponseBean {

	private static final long serialVersionUID = 1L;

	public String title;
	public String corpName;
	public String place;
	public long startTime;
	public long endTime;
	public boolean signedUp;
	public int signupCount;
}

package com.cytavo.official.bean;

/**
 * Reply to saving a work entry; wid is the id the server gave it, corpLogo the company's logo.
 */
public class WorkExperienceEditResponseBean {

	public int code;

	private int wid;

	private String corpLogo;

	public int getWid() {
		return wid;
	}

	public String getCorpLogo() {
		return corpLogo;
	}
}

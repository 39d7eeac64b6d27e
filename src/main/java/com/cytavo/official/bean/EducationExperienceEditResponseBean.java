package com.cytavo.official.bean;

/**
 * Reply to saving an education entry; eid is the id the server gave it.
 */
public class EducationExperienceEditResponseBean {

	public int code;

	private int eid;

	public int getEid() {
		return eid;
	}
}

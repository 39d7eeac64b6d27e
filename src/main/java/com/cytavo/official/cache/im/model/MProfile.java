/*
 * Serializable holder of a chat partner's cached profile fields, read and written through plain
 * getters and setters.
 */
package com.cytavo.official.cache.im.model;

import java.io.Serializable;

/**
 * The profile of a chat partner as cached for the conversation list and the chat screen.
 */
public class MProfile implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The Integer fields are boxed, so getUid, getUserType and getIsOperAccount return null until
	 * the matching setter has run, even though those setters take a plain int.
	 */
	private Integer uid;

	private String name;

	private String avatar;

	private String schoolOrCorp;

	private String majorOrPosition;

	private Integer userType;

	private Integer isOperAccount;

	/**
	 * A caller that unboxes this result to int gets a NullPointerException on a profile whose uid
	 * was never set.
	 */
	public Integer getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getSchoolOrCorp() {
		return schoolOrCorp;
	}

	public void setSchoolOrCorp(String schoolOrCorp) {
		this.schoolOrCorp = schoolOrCorp;
	}

	public String getMajorOrPosition() {
		return majorOrPosition;
	}

	public void setMajorOrPosition(String majorOrPosition) {
		this.majorOrPosition = majorOrPosition;
	}

	public Integer getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public Integer getIsOperAccount() {
		return isOperAccount;
	}

	public void setIsOperAccount(int isOperAccount) {
		this.isOperAccount = isOperAccount;
	}
}

package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * A person in an evaluator list: id, name, avatar, school or company and major or position.
 */
public class UserInfo implements Serializable {
	private int uid;
	private String username;
	private String avatar;
	private String schoolOrCorp;
	private String majorOrPosition;

	public int getUid() {
		return uid;
	}

	public String getUsername() {
		return username;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getSchoolOrCorp() {
		return schoolOrCorp;
	}

	public String getMajorOrPosition() {
		return majorOrPosition;
	}
}

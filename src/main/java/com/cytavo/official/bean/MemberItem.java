package com.cytavo.official.bean;

/**
 * A member row of the meet-people lists (interested, interested in me, met): what the rows share.
 */
public class MemberItem {

	int uid;

	String avatar;

	String name;

	String schoolOrCorp;

	String majorOrPosition;

	String interestedDate;

	public int getUid() {
		return uid;
	}

	public String getAvatar() {
		return avatar;
	}

	public String getName() {
		return name;
	}

	public String getSchoolOrCorp() {
		return schoolOrCorp;
	}

	public String getMajorOrPosition() {
		return majorOrPosition;
	}

	public String getInterestedDate() {
		return interestedDate;
	}
}

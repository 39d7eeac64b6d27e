package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * One comment under a review. anonymous 1 shows the author, any other value hides them.
 */
public class DianPinDetailItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private int anonymous;
	private int uid;
	private long createDate;
	private String content;
	private String userName;
	private String avatar;

	public int getAnonymous() {
		return anonymous;
	}

	public int getUid() {
		return uid;
	}

	public long getCreateDate() {
		return createDate;
	}

	public String getContent() {
		return content;
	}

	public String getUserName() {
		return userName;
	}

	public String getAvatar() {
		return avatar;
	}
}

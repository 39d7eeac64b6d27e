package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * A user who praised a review or an interview experience.
 */
public class PraiseItemBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int userId;

	private String userName;

	private String userAvatar;

	public int getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserAvatar() {
		return userAvatar;
	}
}

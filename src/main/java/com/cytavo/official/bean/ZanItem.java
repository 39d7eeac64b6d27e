/*
 * Carries one praise notice as read-only data: the sender's name and avatar, the praised content,
 * and createDate, a long that reads 0 when unset.
 */
package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * One praise ("zan") notice: who praised what and when.
 */
public class ZanItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fromUserName;

	private String fromUserAvatar;

	private String content;

	private long createDate;

	public String getFromUserName() {
		return fromUserName;
	}

	public String getFromUserAvatar() {
		return fromUserAvatar;
	}

	public String getContent() {
		return content;
	}

	public long getCreateDate() {
		return createDate;
	}
}

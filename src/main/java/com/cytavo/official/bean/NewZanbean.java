package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * The newest praise of my posts, shown as the praise row of the notification list.
 */
public class NewZanbean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String content;
	private long createDate;

	public String getContent() {
		return content;
	}

	public long getCreateDate() {
		return createDate;
	}
}

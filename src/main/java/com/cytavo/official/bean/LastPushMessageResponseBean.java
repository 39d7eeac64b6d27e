package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * A pushed message. type tells which screen it belongs to (0 chat from fromUid, 1 notices,
 * 2 application feedback, 3 invitations of kind t, 7 the page at url, 18 the job id, ...).
 */
public class LastPushMessageResponseBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int type;

	private String tag;

	private String title;

	private String content;

	private int fromUid;

	private int t;

	private String url;

	private String id;

	public int getType() {
		return type;
	}

	public String getTag() {
		return tag;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getFromUid() {
		return fromUid;
	}

	public int getT() {
		return t;
	}

	public String getUrl() {
		return url;
	}

	public String getId() {
		return id;
	}
}

package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * One comment notice. type 0 is a comment on a discussion, 2 on a review; isRead 1 means read;
 * zanShu counts the praises. click marks a row the user has opened.
 */
public class listCommentNotificationBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;

	private int type;

	private int commentId;

	private String content;

	private long createDate;

	private String fromUserName;

	private String fromUserAvatar;

	private int isRead;

	private int zanShu;

	private boolean click;

	public int getId() {
		return id;
	}

	public int getType() {
		return type;
	}

	public int getCommentId() {
		return commentId;
	}

	public String getContent() {
		return content;
	}

	public long getCreateDate() {
		return createDate;
	}

	public String getFromUserName() {
		return fromUserName;
	}

	public String getFromUserAvatar() {
		return fromUserAvatar;
	}

	public int getIsRead() {
		return isRead;
	}

	public int getZanShu() {
		return zanShu;
	}

	public boolean isClick() {
		return click;
	}

	public void setClick(boolean click) {
		this.click = click;
	}

	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}

	public void setZanShu(int zanShu) {
		this.zanShu = zanShu;
	}
}

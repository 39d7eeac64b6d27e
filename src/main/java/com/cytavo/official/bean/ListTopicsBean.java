/*
 * One discussion topic, Serializable. It repeats CorpPostBean's author, text and time fields
 * without extending it, so changes to CorpPostBean do not reach this class. Only corpId,
 * companyName and logoUrl can be set.
 */
package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * One company discussion topic. isAnonymous 0 hides the author.
 */
public class ListTopicsBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;

	private int isAnonymous;

	private String authorName;

	private String authorAvatar;

	private String title;

	private String contents;

	private int commentCount;

	/**
	 * createTime and createTimeInMain are two separate timestamps, and nothing here derives one
	 * from the other.
	 */
	private long createTime;

	private long createTimeInMain;

	private long corpId;

	private String companyName;

	private String logoUrl;

	public int getIsAnonymous() {
		return isAnonymous;
	}

	public String getAuthorName() {
		return authorName;
	}

	public String getAuthorAvatar() {
		return authorAvatar;
	}

	public String getTitle() {
		return title;
	}

	public String getContents() {
		return contents;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public long getCreateTime() {
		return createTime;
	}

	public long getCreateTimeInMain() {
		return createTimeInMain;
	}

	public void setCorpId(long corpId) {
		this.corpId = corpId;
	}

	/**
	 * companyName and logoUrl have setters but no getter in this class.
	 */
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public int getId() {
		return id;
	}

	public long getCorpId() {
		return corpId;
	}
}

/*
 * Base of company reviews (DianPingBean) and interview experiences (MianjinListBean), and
 * Serializable along with them. The author, text and time are read-only. The counters, praise flag
 * and company fields have setters, so a screen can update a post in place after a user action.
 */
package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * What a company review and an interview experience share: the author (isAnonymous 0 hides
 * them), the text and time, the praise and comment counts, and the company.
 */
public class CorpPostBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;

	private int isAnonymous;

	private String authorName;

	private String authorAvatar;

	private String contents;

	private long createTimeInMain;

	private int appreciationCount;

	private int commentCount;

	/**
	 * setPraise and setAppreciationCount are independent, so flipping praise does not change
	 * appreciationCount; a caller that wants both in step must set both.
	 */
	private boolean praise;

	private long corpId;

	private String companyName;

	private String logoUrl;

	public int getId() {
		return id;
	}

	public int getIsAnonymous() {
		return isAnonymous;
	}

	public String getAuthorName() {
		return authorName;
	}

	public String getAuthorAvatar() {
		return authorAvatar;
	}

	public String getContents() {
		return contents;
	}

	public long getCreateTimeInMain() {
		return createTimeInMain;
	}

	public int getAppreciationCount() {
		return appreciationCount;
	}

	public void setAppreciationCount(int appreciationCount) {
		this.appreciationCount = appreciationCount;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public boolean isPraise() {
		return praise;
	}

	public void setPraise(boolean praise) {
		this.praise = praise;
	}

	public long getCorpId() {
		return corpId;
	}

	public void setCorpId(long corpId) {
		this.corpId = corpId;
	}

	/**
	 * companyName and logoUrl have setters but no getter in this class. Because the fields are
	 * private, subclasses cannot read them directly either.
	 */
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}
}

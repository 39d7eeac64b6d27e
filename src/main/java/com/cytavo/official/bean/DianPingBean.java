package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * One company review. isAnonymous 0 hides the author; rate is the overall score (1..5), ceoRate
 * -1, 0 or 1.
 */
public class DianPingBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;

	private String title;

	private int isAnonymous;

	private String authorName;

	private String authorAvatar;

	private String contents;

	private long createTimeInMain;

	private int rate;

	private int ceoRate;

	private int appreciationCount;

	private int commentCount;

	private boolean praise;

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

	public String getContents() {
		return contents;
	}

	public long getCreateTimeInMain() {
		return createTimeInMain;
	}

	public int getRate() {
		return rate;
	}

	public int getCeoRate() {
		return ceoRate;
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

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}
}

package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * One interview experience. isAnonymous 0 hides the author; interviewResult and interviewCount
 * describe the interview it tells of.
 */
public class MianjinListBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;

	private int isAnonymous;

	private String authorName;

	private String authorAvatar;

	private int interviewResult;

	private int interviewCount;

	private String positionName;

	private String cityName;

	private String contents;

	private long createTime;

	private long createTimeInMain;

	private long updateTime;

	private int commentCount;

	private int appreciationCount;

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

	public int getInterviewResult() {
		return interviewResult;
	}

	public int getInterviewCount() {
		return interviewCount;
	}

	public String getPositionName() {
		return positionName;
	}

	public String getCityName() {
		return cityName;
	}

	public String getContents() {
		return contents;
	}

	public long getCreateTime() {
		return createTime;
	}

	public long getCreateTimeInMain() {
		return createTimeInMain;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public int getAppreciationCount() {
		return appreciationCount;
	}

	public void setAppreciationCount(int appreciationCount) {
		this.appreciationCount = appreciationCount;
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
}

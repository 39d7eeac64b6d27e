/*
 * Detail reply for one interview experience, extending ResponseBean. Every field is private and
 * has only a getter. Unlike CorpPostBean, it carries no id, author avatar or company name and
 * logo, and its counters and praise flag have no setters.
 */
package com.cytavo.official.bean;

/**
 * One interview experience with its comment and appreciation counts.
 */
public class MianJinDetailBean extends ResponseBean {

	private static final long serialVersionUID = 1L;

	private long corpId;

	private int isAnonymous;

	private String authorName;

	private String contents;

	private long createTimeInMain;

	private boolean praise;

	private int commentCount;

	private int appreciationCount;

	public int getCommentCount() {
		return commentCount;
	}

	public int getAppreciationCount() {
		return appreciationCount;
	}

	public long getCorpId() {
		return corpId;
	}

	public int getIsAnonymous() {
		return isAnonymous;
	}

	public String getAuthorName() {
		return authorName;
	}

	public String getContents() {
		return contents;
	}

	public long getCreateTimeInMain() {
		return createTimeInMain;
	}

	public boolean isPraise() {
		return praise;
	}
}

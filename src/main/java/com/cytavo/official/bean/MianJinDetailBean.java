package com.cytavo.official.bean;

/**
 * One interview experience with its comment and appreciation counts.
 */
public class MianJinDetailBean extends ResponseBean {

	private static final long serialVersionUID = 1L;

	private int commentCount;

	private int appreciationCount;

	public int getCommentCount() {
		return commentCount;
	}

	public int getAppreciationCount() {
		return appreciationCount;
	}
}

/*
 * Extends CorpPostBean with the interview's result and count, the position, the city, and its own
 * creation and update times. None of the added fields has a setter.
 */
package com.cytavo.official.bean;

/**
 * One interview experience: interviewResult and interviewCount describe the interview it tells
 * of.
 */
public class MianjinListBean extends CorpPostBean {

	private static final long serialVersionUID = 1L;

	private int interviewResult;

	private int interviewCount;

	private String positionName;

	private String cityName;

	/**
	 * This createTime is separate from the inherited createTimeInMain, and the code does not link
	 * the two.
	 */
	private long createTime;

	private long updateTime;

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

	public long getCreateTime() {
		return createTime;
	}

	public long getUpdateTime() {
		return updateTime;
	}
}

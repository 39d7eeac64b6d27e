package com.cytavo.official.bean;

import java.io.Serializable;

/**
 * One career talk of the talk list: the company's logo, the talk's title and time text, its
 * begin and end, the school and how many signed up.
 */
public class CareerTalkResponseBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private int scheduleId;
	private String corpLogo;
	private String titie;
	private String time;
	private long beginTime;
	private long endTime;
	private String schoolName;
	private int concernNum;

	public int getScheduleId() {
		return scheduleId;
	}

	public String getCorpLogo() {
		return corpLogo;
	}

	public String getTitie() {
		return titie;
	}

	public String getTime() {
		return time;
	}

	public long getBeginTime() {
		return beginTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public String getSchoolName() {
		return schoolName;
	}

	public int getConcernNum() {
		return concernNum;
	}
}

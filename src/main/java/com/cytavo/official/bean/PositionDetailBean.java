package com.cytavo.official.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The detail of one job: the job itself, its company card and the HR who posted it. Exactly one
 * of isFullTime, isIntern and isPartTime is set.
 */
public class PositionDetailBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String jobName;

	public String jobSalary;

	public String jobIntro;

	public List<String> keywords;

	public int recruitNum;

	public int workedYearMin;

	public int internshipDays;

	public String salarySettlingName;

	public boolean isFullTime;

	public boolean isIntern;

	public boolean isPartTime;

	public PartTimeTimes partTimeTimes;

	public boolean isFav;

	public boolean isApply;

	public boolean isExpired;

	public boolean isCrawlJob;

	public boolean isOnlineApplyJob;

	private String applyUrl;

	public long corpId;

	public String corpName;

	public String corpLog;

	public String corpCityName;

	public String corpAddress;

	public CorpCardModel corpCard;

	public int hrUid;

	public String hrName;

	public String hrAvatar;

	public int hrJobCnt;

	public int hrResumeHandle;

	public HrCard hrCard;

	public String getApplyUrl() {
		return applyUrl;
	}

	/**
	 * Company and position of the HR who posted the job.
	 */
	public static class HrCard implements Serializable {

		private static final long serialVersionUID = 1L;

		public String corpName;

		public String position;
	}

	/**
	 * The weekly times a part-time job is worked.
	 */
	public static class PartTimeTimes implements Serializable {

		private static final long serialVersionUID = 1L;

		public List<PartTimeItem> partTimes;
	}

	/**
	 * One worked slot: weekEnum MON..SUN, timeEnum AM, PM or NIGHT.
	 */
	public static class PartTimeItem implements Serializable {

		private static final long serialVersionUID = 1L;

		public String weekEnum;

		public String timeEnum;
	}
}

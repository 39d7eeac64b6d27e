package com.cytavo.official.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One news item of a followed company. type tells which list is filled: 1 jobs, 2 campus,
 * 3 discuss, 4 quiz (interview experiences), 5 review.
 */
public class CorpDynamicListResponseBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public long corpId;

	public int type;

	public String logoUrl;

	public boolean isVip;

	public String corpName;

	public long updateTime;

	public ArrayList<Jobs> jobs;

	public ArrayList<ListTopicsBean> discuss;

	public ArrayList<DianPingBean> review;

	public ArrayList<Campus> campus;

	public ArrayList<MianjinListBean> quiz;

	/**
	 * A new job. A positive realSalary is shown as is; otherwise salaryMin 1 means negotiable.
	 */
	public static class Jobs implements Serializable {

		private static final long serialVersionUID = 1L;

		public String jid;

		public String name;

		public int realSalary;

		public int salaryMin;

		public int salaryMax;

		public String salaryUnitName;
	}

	/**
	 * A new campus project.
	 */
	public static class Campus implements Serializable {

		private static final long serialVersionUID = 1L;

		public String id;

		public String name;

		public long startTime;

		public String place;

		public String h5Url;
	}
}

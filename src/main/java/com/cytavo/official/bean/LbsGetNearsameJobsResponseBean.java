/*
 * Response payload with a list of job items and a result code, and without the paging flag, tags
 * or title that the job list response has.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 查看同类职位返回体
 * lbs
 */
public class LbsGetNearsameJobsResponseBean  extends BaseResponseBean {

	public Data data;

	public class Data {
		public List<Nearjob> jobList;

		public int resultCode;
	}

	/**
	 * A separate type from JobListResponseBean.Nearjob despite having the same fields, so a change
	 * made to one does not apply to the other.
	 */
	public class Nearjob implements Serializable {
		public boolean apply;
		public String cityOrAddress;
		public String corpLogo;
		public String corpName;
		public String distance;
		public boolean fav;
		public int favCntNum;
		public List<String> feature;
		public int isSelect;
		public String jid;
		public String jobName;
		public List<String> jobRequireTags;
		public int jobkind;
		public long publishTime;
		public int replyRate;
		public String replyStr;
		public String salary;
		public String workExp;
	}
}

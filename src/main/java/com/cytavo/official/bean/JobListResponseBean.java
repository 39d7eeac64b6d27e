/*
 * Response payload for one page of the job list: job items, a result code, tags with their counts,
 * a title and a last-page flag.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class JobListResponseBean extends BaseResponseBean {

	public Data data;

	public class Data {
		public List<Nearjob> jobList;

		public int resultCode;

		public List<TagsJobskill> allTagObject;

		public String title;
		/**
		 * 判断是否是最后一页
		 */
		public boolean isLastPage;
	}
	public class TagsJobskill implements Serializable {
		public String name;
		public boolean isSelected;
		public int count;//总数
	}
	
	/**
	 * Declares the same fields as the Nearjob in LbsGetNearsameJobsResponseBean but is a separate
	 * type, so an item of one cannot be assigned to the other, and a field change here does not
	 * carry over.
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

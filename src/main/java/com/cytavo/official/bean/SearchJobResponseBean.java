/*
 * Response with a page of Job entries and an int isLastPage. Data, Job and the outer bean are all
 * Serializable. Because Data and Job are inner classes that are not static, Java serialization of
 * either also writes the enclosing bean.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class SearchJobResponseBean extends BaseResponseBean implements Serializable{

	private static final long serialVersionUID = 1L;
	public String result;
	public Data data;

	public class Data implements Serializable {
		public int isLastPage;
		public List<Job> list;
	}

	public class Job implements Serializable {
		public String jid;
		public String corpLogo;
		public String jobName;
		public String corpName;
		public String experience;
		public String salary;
		public List<String> cityNames;
		public int kind;
		public boolean isVip;
		public long publishTime;
		public boolean isFav;
	}

}

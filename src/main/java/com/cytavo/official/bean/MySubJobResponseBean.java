/*
 * Response shape for a paged list of jobs: data holds the Job list and an isLastPage flag, and
 * each Job carries its listing details, cities and an int isMyJob marker. Only Job declares
 * Serializable.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class MySubJobResponseBean extends BaseResponseBean{
	public String result;
	public Data data;
	
	public class Data{
		public List<Job> jobs;
		public boolean isLastPage;
	}
	public class Job implements Serializable{
		public String jid;
		public String name;
		public String corpName;
		public String corpLogo;
		public boolean isIntern;
		public boolean isFullTime;
		public boolean acceptFreshGraduate;
		public String experience;
		public String degree;
		public String salary;
		public List<String> jobCities;
		public int isMyJob;
	}
}

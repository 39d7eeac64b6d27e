/*
 * Response with one page of Corp entries and an int isLastPage. Each Corp pairs display names with
 * numeric ids for industries and cities. It also holds a quality name, several int counters, and
 * VIP and follow flags. Only the outer bean declares Serializable.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class SearchCompanyResponseBean extends BaseResponseBean implements Serializable{

	private static final long serialVersionUID = 1L;
	public String result;
	public Data data;

	public class Data {
		public int isLastPage;
		public List<Corp> list;
	}

	public class Corp {
		public int corpId;
		public String corpName;
		public String corpLogo;
		public List<String> positionIndustryNames;
		public List<Integer> positionIndustries;
		public boolean isVip;
		public List<String> cityNames;
		public List<Integer> cities;
		public String qualityName;
		public int employeeCnt;
		public int scorePersent;
		public int interviewExpCnt;
		public int topicCnt;
		public int jobCnt;
		public int followerCnt;
		public boolean isFollowed;
		public int corpCommentCnt;
	}

}

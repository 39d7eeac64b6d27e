/*
 * Reply holding a result string and AllUserInfo data: score strings, integer percents, a message
 * and a list of pages, each with isLastPage, peopleCount and a UserInfo list.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.List;

public class AdvantagesEvaluateListResponseBean extends BaseResponseBean {

	public AllUserInfo data;
	public String result;

	public class AllUserInfo {

		public List<String> scores;
		public List<Integer> percents;
		public String msg;
		public List<AdvantagesEvaluate> allUserInfoList;

		public class AdvantagesEvaluate {

			public boolean isLastPage;
			public int peopleCount;
			public List<UserInfo> userInfoList;
		}
	}

}

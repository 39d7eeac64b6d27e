/*
 * Reply holding one page of evaluators: data is a PageableEvaluator with the UserInfo list, an
 * isLastPage flag and peopleCount, and result is a plain string, all reached only through getters
 * and setters.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.List;

public class AdvantagesEvaluateUserListResponseBean extends BaseResponseBean {

	private PageableEvaluator data;
	private String result;

	public PageableEvaluator getData() {
		return data;
	}

	public void setData(PageableEvaluator data) {
		this.data = data;
	}

	public class PageableEvaluator {
		private List<UserInfo> evaluators;
		/**
		 * Until set, isLastPage stays false and peopleCount stays 0.
		 */
		private boolean isLastPage;
		private int peopleCount;

		public List<UserInfo> getEvaluators() {
			return evaluators;
		}

		public void setEvaluators(List<UserInfo> evaluators) {
			this.evaluators = evaluators;
		}

		public boolean isLastPage() {
			return isLastPage;
		}

		public void setIsLastPage(boolean lastPage) {
			isLastPage = lastPage;
		}

		public int getPeopleCount() {
			return peopleCount;
		}

		public void setPeopleCount(int peopleCount) {
			this.peopleCount = peopleCount;
		}
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}

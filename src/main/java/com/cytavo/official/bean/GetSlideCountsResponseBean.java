package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.ArrayList;

/**
 * The counts of the campus tab's entries, one per requested type: total and new since last seen.
 */
public class GetSlideCountsResponseBean extends BaseResponseBean {

	private ArrayList<CountModel> countList;

	public ArrayList<CountModel> getCountList() {
		return countList;
	}

	public static class CountModel {

		private int type;

		private int totalCount;

		private int newCount;

		public int getType() {
			return type;
		}

		public int getTotalCount() {
			return totalCount;
		}

		public int getNewCount() {
			return newCount;
		}
	}
}

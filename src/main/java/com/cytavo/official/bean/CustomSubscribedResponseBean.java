package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.ArrayList;

/**
 * One page of the campus projects or career talks that match the user's custom subscription.
 */
public class CustomSubscribedResponseBean extends BaseResponseBean {

	private CustomSubscribedItem data;

	public CustomSubscribedItem getData() {
		return data;
	}

	public static class CustomSubscribedItem {

		private ArrayList<SchoolBean> list;

		/** 1 when the user has set subscription conditions of this kind. */
		private int hasCustomFilter;

		/** 0 on the last page. */
		private int isLastPage;

		public ArrayList<SchoolBean> getList() {
			return list;
		}

		public int getHasCustomFilter() {
			return hasCustomFilter;
		}

		public int getIsLastPage() {
			return isLastPage;
		}
	}
}

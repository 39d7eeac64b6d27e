package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.List;

/**
 * A page of members: those the user is interested in, or those interested both ways.
 */
public class MyFeelingsResponseBean extends BaseResponseBean {

	MyFeelings data;

	public MyFeelings getData() {
		return data;
	}

	public static class MyFeelings {

		List<MyFeelingsItem> myFeelings;

		boolean lastPage;

		public List<MyFeelingsItem> getMyFeelings() {
			return myFeelings;
		}

		public boolean isLastPage() {
			return lastPage;
		}

		public static class MyFeelingsItem extends MemberItem {

			public boolean bCanSwipe;
		}
	}
}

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

		public static class MyFeelingsItem {

			public boolean bCanSwipe;

			int uid;

			String avatar;

			String name;

			String schoolOrCorp;

			String majorOrPosition;

			String interestedDate;

			public int getUid() {
				return uid;
			}

			public String getAvatar() {
				return avatar;
			}

			public String getName() {
				return name;
			}

			public String getSchoolOrCorp() {
				return schoolOrCorp;
			}

			public String getMajorOrPosition() {
				return majorOrPosition;
			}

			public String getInterestedDate() {
				return interestedDate;
			}
		}
	}
}

package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.List;

/**
 * A page of the members who are interested in the user.
 */
public class InterestedMembersResponseBean extends BaseResponseBean {

	InterestMember data;

	public InterestMember getData() {
		return data;
	}

	public static class InterestMember {

		List<InterestMemberItem> feelingsTome;

		boolean lastPage;

		public List<InterestMemberItem> getFeelingsTome() {
			return feelingsTome;
		}

		public boolean isLastPage() {
			return lastPage;
		}

		/**
		 * feelingStatus: 1 not answered yet, 2 the user is interested too, 3 ignored.
		 */
		public static class InterestMemberItem extends MemberItem {

			public boolean bCanSwipe;

			int feelingStatus;

			public int getFeelingStatus() {
				return feelingStatus;
			}

			public void setFeelingStatus(int feelingStatus) {
				this.feelingStatus = feelingStatus;
			}
		}
	}
}

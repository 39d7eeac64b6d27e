/*
 * Page of met members: data wraps the member list and the lastPage flag. MutualMemberItem adds
 * nothing to MemberItem.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.List;

/**
 * A page of the members the user met (both interested).
 */
public class MutualMembersResponseBean extends BaseResponseBean {

	/**
	 * Package-private with only a getter, so getData() returns null until data is assigned.
	 */
	MutualMember data;

	public MutualMember getData() {
		return data;
	}

	public static class MutualMember {

		List<MutualMemberItem> members;

		boolean lastPage;

		public List<MutualMemberItem> getMembers() {
			return members;
		}

		public boolean isLastPage() {
			return lastPage;
		}

		public static class MutualMemberItem extends MemberItem {
		}
	}
}

package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * Removes a member from the user's meet-people lists.
 */
public class RemoveMemberRequestBean extends CommonParams {

	int uid;

	public void setUid(int uid) {
		this.uid = uid;
	}
}

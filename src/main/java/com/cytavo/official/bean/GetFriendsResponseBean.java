/*
 * Response with the pending-friend count and the current user's friends as an ArrayList of Friend.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.ArrayList;

public class GetFriendsResponseBean extends BaseResponseBean {

	/** 待处理的好友数量 */
	public int unHandleCnt;
	/** 当前用户好友列表 */
	public ArrayList<Friend> friendsList;
}

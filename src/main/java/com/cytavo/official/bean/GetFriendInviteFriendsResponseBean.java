/*
 * Response with the count of unhandled invitations and the ArrayList of InviteFriend entries that
 * still need handling.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.ArrayList;

public class GetFriendInviteFriendsResponseBean extends BaseResponseBean {

    /** 数量（邀请和被邀请人数量） */
    public int unHandleCnt;
    /** 需要处理的邀请列表 */
    public ArrayList<InviteFriend> friendsList;
}

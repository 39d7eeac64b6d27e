package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 邀请评价 bean
 * 
 */
public class AppraiseEdBean extends CommonParams {

	/**
	 * 被邀请者id
	 */
	public int fromUid;

	/**
	 * 邀请id,判断要取消邀请还是删除邀请 &invitationId=0  不改变邀请状态
	 */
	public int inviteId;

}

package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 接受邀请评价的bean
 * 
 * 
 */
public class AcceptInviteBean extends CommonParams {
	/**
	 * 开始编辑标记：1 接受邀请 0 取消邀请
	 */
	public int type = 1;

	/**
	 * 邀请评价id
	 */
	public int invitationId;

}

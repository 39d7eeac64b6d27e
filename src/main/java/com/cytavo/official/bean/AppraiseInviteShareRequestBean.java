package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 给好友分享邀请评价bean
 * 
 */
public class AppraiseInviteShareRequestBean extends CommonParams {

	/**
	 * 经验id
	 */
	public int expId;

	/**
	 * 经验类型
	 */
	public int expType;

}

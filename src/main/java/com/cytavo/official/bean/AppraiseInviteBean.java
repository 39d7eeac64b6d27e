package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 获取评价者经验列表bean
 * 
 */
public class AppraiseInviteBean extends CommonParams {

	/**
	 * 评价者id,获取评价者信息
	 */
	public int apprsInvitId;

}

package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 一键投递简历
 * 
 * 
 */
public class ApplyPositionRequestBean extends CommonParams {

	/**
	 * 职位id，多个职位用｜分割
	 */
	public String jid;


	/**
	 * 是否是“投递邀请面试”
	 */
	public boolean isInvitation;
}

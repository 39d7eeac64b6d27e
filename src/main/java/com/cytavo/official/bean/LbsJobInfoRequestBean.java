package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 职位详情
 *
 */
public class LbsJobInfoRequestBean extends CommonParams {

	/**
	 * jid
	 */
	public String jid;
	
	/**
	 * isInvitation
	 */
	public boolean isInvitation;
	
	/**
	 * jobTags
	 */
	public String jobTags;
}

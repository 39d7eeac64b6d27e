/*
 * Request parameters to send a resume for a job id, with a boolean invitation flag and an int
 * batch flag.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 职位投送简历
 *
 */
public class LbsSendjobRequestBean extends CommonParams{
	
	/**
	 * jid
	 */
	public String jid;
	
	public boolean isInvitation;

	public int isBatch;

}

/*
 * Request parameters identifying one exp by its int id and int type.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class InviteFriendsBean extends CommonParams {
	
	/**
	 * expId
	 */
	public int expId;
	
	/**
	 * expType
	 */
	public int expType;
	

}

/*
 * Request parameters for one polling call, adding only an int id to CommonParams.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class IMPollingRequsetBean extends CommonParams {

	/**
	 * lastMessageId
	 */
	public int id;
	
}

/*
 * Request sending one accost message content to the users listed in toUids.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class BatchchatRequestBean extends CommonParams {

	/**
	 * 搭讪内容
	 * 
	 */
	public String content;
	
	/**
	 * 接收搭讪uid
	 */
	public String toUids;
}

package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 喜欢、取消喜欢另一半
 * 
 */
public class AccostInterestRequestBean extends CommonParams {

	/**
	 * uid,用户ID
	 * 
	 */
	public int uid;

	/**
	 * 
	 * type,0喜欢, 1取消喜欢
	 */
	public int type;
	
	/**
	 * 
	 * isfilter,是否从搜索过滤
	 */
	public int isfilter;

}

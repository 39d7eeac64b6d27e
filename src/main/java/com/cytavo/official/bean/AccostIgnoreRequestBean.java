package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 忽略、取消忽略另一半
 * 
 */
public class AccostIgnoreRequestBean extends CommonParams {

	/**
	 * uid,用户ID
	 * 
	 */
	public int uid;

	/**
	 * 
	 * type,0忽略, 1取消忽略
	 */
	public int type;
	
	/**
	 * 
	 * isfilter,是否从搜索过滤
	 */
	public int isfilter;

}

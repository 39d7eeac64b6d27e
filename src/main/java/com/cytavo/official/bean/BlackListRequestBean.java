package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 黑名单请求bean
 * 
 * 
 */
public class BlackListRequestBean extends CommonParams {

	/**
	 * 当前页
	 */
	public int pageNum;

	/**
	 * 每页条数
	 */
	public int pageSize;
}

/*
 * Job search request: keywords plus page and pageSize, where both ints default to 0 unless set.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class SearchJobsRequestBean extends CommonParams{
	
	/**
	 * 搜索关键字
	 */
	public String keywords;
	/**
	 * 显示页码
	 */
	public int page; 
	/**
	 * 每页数量
	 */
	public int pageSize; 

}

/*
 * Request fields for fetching one page of jobs; page and pageSize stay 0 unless set.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class MySubJobsRequestBean extends CommonParams{
	/**
	 * 当前页数
	 */
	public int page;
	/**
	 * 每页岗位数量
	 */
	public int pageSize;
}

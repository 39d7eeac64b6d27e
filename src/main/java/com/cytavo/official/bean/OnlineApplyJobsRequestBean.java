/*
 * Request fields for one page of a company's jobs, chosen by corpId, page and pageSize.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class OnlineApplyJobsRequestBean extends CommonParams{
	/**
	 * 公司标识
	 */
	public int corpId;
	/**
	 * 当前页码
	 */
	public int page;
	/**
	 * 每页size
	 */
	public int pageSize;
}

/*
 * Request parameters holding a job id and an int recommend type.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 查看同类职位请求体
 * lbs
 */
public class LbsGetNearsameJobsRequestBean extends CommonParams {

	public String jid;

	public int recommendType;

}

/*
 * Request parameters for one page, of pageSize entries, of jobs tied to the given hrUid.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class HrJobsRequestBean extends CommonParams {

	public int hrUid;

	public int page;

	public int pageSize;

}

/*
 * Paging request with pageSize and a page field named pageNum, rather than page as in the other
 * requests.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class GetUnhandleRequestBean extends CommonParams {

	public int pageSize;
	
	public int pageNum;
}

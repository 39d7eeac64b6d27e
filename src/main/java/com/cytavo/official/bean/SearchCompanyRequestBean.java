/*
 * Company search request: a keyword, three String filters, and pageNum with pageSize for paging.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class SearchCompanyRequestBean extends CommonParams{
	public String keyword;
	public String city;
	public String industry;
	public String quality;
	public int pageNum;
	public int pageSize;
}

/*
 * Company search request with paging that defaults to page 1 of 30 items. It has a keyword, filled
 * by the second constructor, and three String filters that stay null unless set.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class Search_CompanyRequestBean extends CommonParams{
	
	public int page = 1;
	public int pageSize = 30;
	public String keyword;
	
	public String city;
	public String industry;
	public String quality;
	
	public Search_CompanyRequestBean(){
		
	}
	
	public Search_CompanyRequestBean(String keyword){
		this.keyword = keyword;
	}
}

/*
 * Campus search request that defaults to page 1 with 30 items per page. The keyword and the four
 * String filters stay null until set.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 搜索校园接口请求类
 */
public class Search_CampusRequestBean extends CommonParams{
	
	public int page = 1;
	public int pageSize = 30;
	public String keyword;
	
	public String city;
	public String industry;
	public String recruitType;
	public String major;
	
	public Search_CampusRequestBean(){
		
	}
	
	/**
	 * Sets only the keyword and leaves paging at its defaults of 1 and 30.
	 */
	public Search_CampusRequestBean(String keyword){
		this.keyword = keyword;
	}
}

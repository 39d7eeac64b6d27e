/*
 * Person search request that defaults to page 1 with 30 per page. It has a keyword, which the
 * second constructor fills in, and nine String filters that stay null unless assigned.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class Search_PersonRequestBean extends CommonParams{
	public int page = 1;
	public int pageSize = 30;
	public String keyword;
	
	public String industry;
	public String profession;
	public String city;
	public String degree;
	public String experience;
	public String major;
	public String company;
	public String school;
	public String scale;
	
	public Search_PersonRequestBean(){
		
	}
	
	public Search_PersonRequestBean(String keyword){
		this.keyword = keyword;
	}
}

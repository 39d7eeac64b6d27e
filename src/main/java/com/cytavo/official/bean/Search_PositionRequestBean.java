/*
 * Position search request that defaults to page 1 of 30. It has a keyword and ten String filters
 * covering location, industry, degree, salary, experience and job type details, each null until
 * set.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class Search_PositionRequestBean extends CommonParams{
	public int page = 1;
	public int pageSize = 30;
	public String keyword;
	
	public String city;
	public String industry;
	public String category;
	public String degree;
	public String corpQuality;
	public String salary;
	public String experience;
	
	public String jobType;
	public String salarySettling;
	public String partTimeProfession;
	
	public Search_PositionRequestBean(){
		
	}
	
	public Search_PositionRequestBean(String keyword){
		this.keyword = keyword;
	}
}

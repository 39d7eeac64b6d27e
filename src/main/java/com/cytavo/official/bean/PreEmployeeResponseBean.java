/*
 * Response with a list of EmployeeBean entries, an int preEmployeeCount and a hasMore flag.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.List;

public class PreEmployeeResponseBean extends BaseResponseBean{
	public List<EmployeeBean> preEmployeeList;
	public int preEmployeeCount;
	public boolean hasMore;
}

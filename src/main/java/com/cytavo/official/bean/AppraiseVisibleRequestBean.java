package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 修改评价可见性请求bean
 * 
 * 
 */
public class AppraiseVisibleRequestBean extends CommonParams {
	/*
	 * 操作类型：0-不可见，1-可见
	 */
	public int handleType;

	/**
	 * 评价ID
	 */
	public String appraiseId;
}

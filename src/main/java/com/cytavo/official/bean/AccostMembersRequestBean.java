package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 搭讪好友的 请求bean
 * 
 * 
 */
public class AccostMembersRequestBean extends CommonParams {

	/**
	 * 当前页
	 */
	public int page;
	/**
	 * 每页数量
	 */
	public int pageSize;
	/**
	 * 个人身份参数 在校-0 职场-1
	 * 
	 */
	public int type;

	/**
	 * 关键词：用||隔开。
	 */
	public String keywords;

	/**
	 * 九大行业
	 */
	public String jobType;

	/**
	 * 行业职位
	 */
	public String profession;

	/**
	 * 在校 类别：可多选，用,隔开
	 */
	public String experience;

	/**
	 * 在校 搜索参数“school”：院校搜索，传院校名称,
	 */
	public String school;
	
	/*搜索参数“major”：在校-0     专业搜索，专业不限。传专业id，用,隔开*/
	public String major;
	/*
	 * 公司名称 搜索参数“corp”：公司名称,公司ID,用,隔开
	 */
	public String corp;

	/**
	 * 是否有搜索条件，1:有搜索条件,0:无搜索条件
	 */
	public int isFilter;
}

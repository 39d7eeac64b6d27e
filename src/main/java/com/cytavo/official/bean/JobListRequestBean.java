/*
 * Request parameters for a filtered, paged job list. They carry a keyword and its suggestion id
 * and type, filter strings, salary options, a sort type, paging, and the caller's location by
 * coordinates or city. Every field is public and left at its default until the caller sets it.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

import java.math.BigDecimal;

/**
 * 职位列表请求体
 */
public class JobListRequestBean extends CommonParams {

	public String keyword;

	public String jobType;

	public String jobRequireTags;

	/**
	 * 关键字联想词 id
	 */
	public String nearId;

	/**
	 * 关键字联想词 type
	 */
	public int nearType;

	public String corpQuality;
	/**
	 * 职能
	 */
	public String positionFunction;
	/**
	 * 地点
	 */
	public String address;
	/**
	 * 行业
	 */
	public String industry;
	/**
	 * 学历要求
	 */
	public String degree;
	/**
	 * 工作经验
	 */
	public String workExperience;
	/**
	 * 薪资
	 */
	public String salary;
	/**
	 * 日薪
	 */
	public String internSalary;

	public int internSalaryUnit;
	/**
	 * 薪酬结算
	 */
	public String partTimeSalarySettling;

	/**
	 * 兼职分类
	 */
	public String partTimeCategory;
	
	/**
	 * 排序类别
	 */
	public int sortType;
	/**
	 * 页码
	 */
	public int page;

	/**
	 * Left at 0 unless set, since the class gives no default for paging.
	 */
	public int pageSize;
	
	public int locType;	//	 定位类型

	/**
	 * BigDecimal rather than double, unlike LbsTranslationBean, so a coordinate built from a
	 * decimal string keeps its exact digits.
	 */
	public BigDecimal lng;

	public BigDecimal lat;
	
	public int cityId;
	
	public String cityName;

	public int switchAddFlag;

}

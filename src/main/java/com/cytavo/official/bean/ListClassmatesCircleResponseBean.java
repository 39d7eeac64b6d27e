/*
 * Response payload describing one user: uid, relation status, blacklist flags in both directions,
 * a talked flag, major, identity and display text.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

public class ListClassmatesCircleResponseBean extends BaseResponseBean {
	public int uid;
	/**
	 * 标识关系
	 */
	public int relationStatus;

	/**
	 * 黑名单关系
	 */
	public boolean isInOtherBlack;
	/**
	 * 黑名单关系
	 */
	public boolean isInMyBlack;
	/**
	 * 是否聊过
	 */
	public boolean isTalk;

	/**
	 * 专业
	 */
	public int major;

	/**
	 * 专业名称
	 */
	public String majorName;
	/**
	 * 身份
	 */
	public int identity;

	/**
	 * These text fields start as empty strings, so they read as non-null unless something assigns
	 * null to them.
	 */
	public String avatarUrl ="";
	public String name ="";
	
	/**
	 * 学校
	 */	
	public String school  ="";
	
	/**
	 * 公司
	 */
	public String corp =""; 
	
	/**职位**/
	public String position = "";  
	
}

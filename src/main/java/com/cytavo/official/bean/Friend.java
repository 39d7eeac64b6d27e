/*
 * Friend entry for ItemListView, serializable, with public fields for user id, work, school,
 * avatar, visit time, a pinyin initial and an int identity.
 */
package com.cytavo.official.bean;

import com.cytavo.official.widget.list.ItemListView;

import java.io.Serializable;

/**
 * 好友信息结构，基础服务中好友信息对应的结构
 */
public class Friend extends ItemListView.ListItem implements Serializable {

	/**
	 * Fixed at 1L, so serialized copies match only while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	/** 用户ID */
	public int uid;
	/** 所在公司 */
	public String corpName;
	/** 所在部门 */
	public String department;
	/** 头像URL */
	public String avatar;
	/** 姓名 */
	public String name;
	/** 最后访问时间，排序用 */
	public String visitTime;
	/** 学校名称 */
	public String schoolName;
	/** 专业名称 */
	public String majorName;
	/** 所在职位 */
	public String positionName;
	
	/** 首字母 */
	public String pinyin;
	
	/** 用户身份 */
	public int identity;
}

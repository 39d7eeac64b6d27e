/*
 * One colleague entry in an invite list. It extends SectionListAdapter.Item so it can sit in
 * sectioned lists, and it is Serializable. Display text, the selection state and the invited flag
 * live on the same object.
 */
package com.cytavo.official.bean;

import com.cytavo.official.widget.adapter.SectionListAdapter;

import java.io.Serializable;

/**
 * 邀请评价的同事信息
 */
public class InviteFriend extends SectionListAdapter.Item implements Serializable {

	private static final long serialVersionUID = 1L;
	public String avatar; // 头像
	public int uid;
	public String name; // 名字
	public String pinyin;
	public String positionName; // 职位
	public String corpName; // 公司
	public String visitTime; // 访问时间
	public int identity; // 身份
	public String department; // 公司部门/学校院系
	public String majorName; // 专业名称
	public String schoolName; // 学校名字
	/**
	 * An int rather than a boolean, unlike invited below, so callers compare it against a number;
	 * it stays 0 until set.
	 */
	public int isSelect;// 是否选中
	public boolean invited;

}

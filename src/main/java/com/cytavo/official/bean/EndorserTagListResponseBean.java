/*
 * Response whose data field holds one page of a tag's endorsers: tag id and name, total count, a
 * last-page flag and an ArrayList of endorsers.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.ArrayList;

public class EndorserTagListResponseBean extends BaseResponseBean {
	
	public EndorserTagListBean data;
	
	/**
	 * An inner, not static, class, so each instance needs an enclosing EndorserTagListResponseBean
	 * to be created.
	 */
	public class EndorserTagListBean {
		public int tagId;;
		/** 点评ta的用户总数 **/
		public int count;
		/** 用户标签 **/
		public String tag;
		/** 点评ta的用户列表 **/
		public ArrayList<EndorserBean> endorsers;
		/** 是否为最后一页 **/
		public boolean isLastPage;
	}
	
	public class EndorserBean {
		public int uid;
		public String avatar;
		/** 姓名 **/
		public String name;
		/** 当前岗位或专业 **/
		public String majorOrPosition;
		/** 当前公司或学校 **/
		public String schoolOrCorp;
	}
}

/*
 * Reply carrying share content for an evaluation invitation: text, title, icon and an H5 URL.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

/**
 * 邀请评价分享返回bean
 * 
 */
public class AppraiseInviteShareResponseBean extends BaseResponseBean {

	public Data data;

	/**
	 * 分享内容json数据解析类
	 * 
	 */
	public class Data {
		public String content;
		public String title;
		public String icon;
		public String h5Url;
	}

}

package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

/**
 * 简历完整度
 */
public class ResumeCheckResponseBean extends BaseResponseBean {
	public Result data;

	public class Result {
		/**
		 * isComplete is an int, not a boolean. msg is null until it is set.
		 */
		public int isComplete;// 完整度
		public String msg;// 显示的内容
	}
}

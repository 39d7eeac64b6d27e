/*
 * Response whose data groups two int markers with a message string to display.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

/**
 * 查看手机
 */
public class PhoneViewResponseBean extends BaseResponseBean {
	public Result data;

	public class Result {
		public int isComplete;// 完整度
		public int hasExchange;// 为1新交换，为0，旧交换
		public String msg;// 显示的内容
	}
}

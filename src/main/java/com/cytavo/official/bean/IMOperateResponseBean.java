/*
 * Response payload that wraps one message string in data to report an operation's outcome.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

/**
 * 操作会话框的消息返回体
 */
public class IMOperateResponseBean extends BaseResponseBean{
	
	public Data data;
	
	public class Data{
		/**
		 * 标记操作结果成功，若为空则有错误信息
		 */
		public String msg;
	}

}

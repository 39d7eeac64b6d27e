/*
 * Reply to a like or unlike request, holding a result string, a uid and a nested integer code.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

/**
 * 类说明：喜欢、取消喜欢另一半 返回数据
 * 
 */
public class AccostInterestResponseBean extends BaseResponseBean {
	/**
	 * 请求是否成功,1成功，2失败
	 */
	public String result;

	/**
	 * 
	 * 忽略掉的ID
	 */
	public int uid;

	public Data data;

	public class Data {
		public int code;
	}
}

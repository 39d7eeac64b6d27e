/*
 * Like NewOpenersRequestBean, but carries only uid, with no ids string.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 提交新的打招呼接口类
 */
public class NewOpenersRequestBean2 extends CommonParams {
	public int uid;
}

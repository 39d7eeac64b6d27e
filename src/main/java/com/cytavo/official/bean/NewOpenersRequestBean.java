/*
 * Adds an int uid and a single String ids to the CommonParams request fields.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 提交新的打招呼接口类
 */
public class NewOpenersRequestBean extends CommonParams {
	public int uid;
	public String ids;
}

/*
 * Adds a numeric uid and a String jid to the CommonParams request fields.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 获取新的打招呼接口类
 */
public class OpenersRequestBean extends CommonParams {
	public int uid;
	public String jid;
}

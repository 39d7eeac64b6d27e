/*
 * Carries one int uid on top of the CommonParams request fields.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 获取快速回复
 */
public class QuickreplyRequestBean extends CommonParams{
	public int uid;
}

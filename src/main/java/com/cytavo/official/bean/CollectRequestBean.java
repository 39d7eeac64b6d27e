/*
 * Collect request: the target id as a string plus an integer favType.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class CollectRequestBean extends CommonParams {
	public String id;

	/**
	 * 收藏类型
	 */
	public int favType;
}

/*
 * Request parameters for hot search words, a type and a count, which the two-argument constructor
 * sets in one call.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class HotSoWordsRequestBean extends CommonParams {

	public HotSoWordsRequestBean() {

	}

	public HotSoWordsRequestBean(int type, int num) {

		this.type = type;
		this.num = num;
	}

	/**
	 * 热搜词类型
	 */
	public int type;

	/**
	 * 显示的热搜词数量
	 */
	public int num;

}

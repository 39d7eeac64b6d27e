/*
 * Sends squareId along with paging values; page and pageSize stay 0 until they are set.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 请求广场分区的内容
 */
public class SquareAreaRequestBean extends CommonParams {
	public int squareId;
	public int page;
	public int pageSize;
}

/*
 * Same shape as CollectRequestBean: a string id and an integer favType.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

public class CollectionProjectRequestBean extends CommonParams {
	public String id;

	/**
	 * 收藏类型
	 */
	public int favType;


}

package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 关注、取消关注企业请求bean
 * 
 * 
 */
public class AttentionCorpRequestBean extends CommonParams {

	/**
	 * 收藏公司的id<br/>
	 * 多个用“，”分割
	 */
	public String corpIds;

	/**
	 * 1：为收藏，2为取消收藏
	 */
	public int type;
}

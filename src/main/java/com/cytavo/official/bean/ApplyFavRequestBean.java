package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * 轻松一刻点赞公用请求
 * 
 * 
 */
public class ApplyFavRequestBean extends CommonParams {
	/**
	 * 收藏对象id
	 */
	public String objectId;

	/**
	 * 收藏对象类型
	 * 
	 * 0：积分活动-兼职 1：快讯 2：话题 3：活动投票 4：职场语录
	 */
	public int id;
}

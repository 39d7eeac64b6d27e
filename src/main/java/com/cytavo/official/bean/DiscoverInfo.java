package com.cytavo.official.bean;

/**
 * 发现页的一条信息 (banner or fixed entry).
 */
public class DiscoverInfo {
	public int id;
	public String title;
	public String picUrl;
	/** 跳转类型 1 http, 0 a screen */
	public int redirectType;
	public String redirectUrl;
}

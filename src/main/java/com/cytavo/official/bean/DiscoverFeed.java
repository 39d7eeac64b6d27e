/*
 * Data holder for one discover-page feed item and its redirect target.
 */
package com.cytavo.official.bean;

/**
 * 发现页动态
 */
public class DiscoverFeed {
	public int id;
	public String title;
	public String content;
	public String picUrl;
	public int redirectType;
	public String redirectUrl;
}

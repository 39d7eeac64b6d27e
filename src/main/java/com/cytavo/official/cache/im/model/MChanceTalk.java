/*
 * Plain holder of a career-talk card's title, description, picture, icon and web page address.
 */
package com.cytavo.official.cache.im.model;

/**
 * Content of a career-talk card.
 */
public class MChanceTalk extends BaseContent {

	private static final long serialVersionUID = 1L;

	public String title;

	public String desc;

	public String picture;

	public String icon;

	public String h5Url;
}

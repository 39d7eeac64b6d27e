package com.cytavo.official.bean;

/**
 * One entry of an ad or exclusive area.
 */
public class SimpleGuanggaoBean {
	public int id;
	public String picUrl;
	public String contentTitle;
	public String contentSubTitle;
	public String partitionDescription;
	public int redirectType;
	public String redirectUrl;
	public int redirectFlag;
}

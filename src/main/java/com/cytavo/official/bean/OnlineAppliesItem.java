package com.cytavo.official.bean;

/**
 * One online application (made on a company's own site) and its stage.
 */
public class OnlineAppliesItem {
	public String logoUrl;
	public int status;
	public long updateTime;
	public String corpName;
	public int isTalent;
	public boolean isVip;
	public String jobName;
	public String redirectUrl;
}

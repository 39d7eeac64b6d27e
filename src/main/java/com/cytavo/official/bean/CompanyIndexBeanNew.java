package com.cytavo.official.bean;

/**
 * Reply to the newer company home page request: the page's header and the company's latest
 * campus project.
 */
public class CompanyIndexBeanNew extends ResponseBean {

	private static final long serialVersionUID = 1L;

	private long corpId;
	public String corpName;
	public String logoUrl;
	public String industryName;
	public String cityName;
	public String scaleName;
	public String projectId;
	private boolean isfollowed;

	public long getCorpId() {
		return corpId;
	}

	public boolean isIsfollowed() {
		return isfollowed;
	}

	public void setIsfollowed(boolean isfollowed) {
		this.isfollowed = isfollowed;
	}
}

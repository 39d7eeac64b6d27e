package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

/**
 * A company's introduction tab: scale, quality, city, web sites and the introduction text.
 */
public class CorpIntroduceResponseBean extends BaseResponseBean {

	public String scaleName;
	public String qualityName;
	public String cityName;
	public String websites;
	public String introduction;
}

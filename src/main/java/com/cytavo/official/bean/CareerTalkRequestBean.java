package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/*宣讲会请求*/
public class CareerTalkRequestBean extends CommonParams{
	/*当前页*/
	public int page;
	/*每页数量*/
	public int pageSize;
	/*公司行业id*/
	public int industry;
	/*宣讲会标签*/
	public int tag;
	/*选择时间：1-今天，2-明天，3-本周，4-两周内*/
	public int timeMode;
	/*选择城市*/
	public String city;
	
}

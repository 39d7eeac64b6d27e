/*
 * Response payload pairing a result string with one page of SimpleGuanggaoBean items and a flag
 * marking the last page.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.List;

public class GuanggaoAreaBean  extends BaseResponseBean{

	public String result;
	
	public Data data;

	public class Data{
		public boolean isLastPage;
		
		public List<SimpleGuanggaoBean> partitionContents;
	}
	
	
}

/*
 * Response payload with a result string and a page of SimpleAppraiseBean items plus a last-page
 * flag.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.List;

//发给我的
public class MyReceivedResponseBean extends BaseResponseBean {

	public Data data;

	public String result;

	public class Data {
		/**
		 * 是否是最后一页
		 */
		public boolean isLastPage;

		public List<SimpleAppraiseBean> appraiseData;
	}

}

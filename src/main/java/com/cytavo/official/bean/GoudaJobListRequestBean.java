package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * Request of the chance card list
 */
public class GoudaJobListRequestBean extends CommonParams {

	/**
	 * Update time of the last card seen; 0 starts from the first card
	 */
	private long timeStamp;

	private int pageSize;

	public void setTimeStamp(long timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}

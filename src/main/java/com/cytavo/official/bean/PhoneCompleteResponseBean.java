/*
 * Response whose data carries a single int isComplete value.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

/**
 * 完整度
 */
public class PhoneCompleteResponseBean extends BaseResponseBean {
	public Data data;

	public class Data {
		public int isComplete;// 完整度
	}
}

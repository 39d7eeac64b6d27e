/*
 * Response payload whose data holds a single int status, which stays 0 until set.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

public class ImJobresponseBean extends  BaseResponseBean {
	public Data data;

	public class Data {
		public int status;
	}
}

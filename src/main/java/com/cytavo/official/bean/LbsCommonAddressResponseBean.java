/*
 * Response payload whose data holds an address id, a result code and a message.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

public class LbsCommonAddressResponseBean extends BaseResponseBean{
	public Data data;

	public class Data {
		public int id;
		public int resultCode;
		public String msg;
	}
}

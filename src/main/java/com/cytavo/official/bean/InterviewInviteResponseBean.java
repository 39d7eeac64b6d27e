/*
 * Response payload with a long time and an info object that holds a code and a message.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

public class InterviewInviteResponseBean extends BaseResponseBean{
	public long time;
	public Data info;
	
	public class Data{
		public int code;
		public String msg;
	}
}

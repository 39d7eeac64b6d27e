/*
 * Response payload with a result string, and data as a free-form map from string to string.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.Map;

public class InvitepingjiaResponse extends BaseResponseBean {

	public String result;

	public Map<String,String>data;
	
}

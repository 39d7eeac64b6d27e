/*
 * Response with a result string, and data as an untyped map from string keys to string values.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.util.Map;

public class PersonEvaluateResponseBean extends BaseResponseBean {
	public String result;
	public Map<String, String> data;
}

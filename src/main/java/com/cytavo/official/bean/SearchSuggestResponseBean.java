/*
 * Response whose data holds a list of keyword strings, with a separate result string beside it.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class SearchSuggestResponseBean extends BaseResponseBean implements Serializable {

	private static final long serialVersionUID = 1L;
	public String result;
	public Data data;
	public class Data implements Serializable {
		public List<String> keywords;
	}
}

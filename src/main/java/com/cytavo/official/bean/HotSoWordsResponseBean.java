/*
 * Serializable response payload whose data holds a list of hot search word strings, next to a
 * separate result string.
 */
package com.cytavo.official.bean;

import com.cytavo.official.http.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

public class HotSoWordsResponseBean extends BaseResponseBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public String result;

	public Data data;

	public class Data implements Serializable {

		public List<String> hotSoWords;
	}

}

package com.cytavo.official.bean;

import com.cytavo.official.dict.DictItem;
import com.cytavo.official.http.BaseResponseBean;

import java.util.List;

/**
 * The companies and schools that the people filter offers.
 */
public class SearchPersonFilterResponseBean extends BaseResponseBean {
	public Data data;

	public class Data {
		public List<DictItem> companies;
		public List<DictItem> schools;
	}
}

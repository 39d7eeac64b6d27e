package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * Request of one page of the followed companies' news.
 */
public class CorpDynamicListRequestBean extends CommonParams {

	public int pageSize;

	public int page;
}

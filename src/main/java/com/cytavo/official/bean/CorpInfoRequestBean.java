package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * Request of a company's page and introduction: the company id.
 */
public class CorpInfoRequestBean extends CommonParams {

	public long corpId;
}

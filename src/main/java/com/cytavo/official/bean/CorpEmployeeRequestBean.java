package com.cytavo.official.bean;

import com.cytavo.official.http.CommonParams;

/**
 * Request of a company's employees tab.
 */
public class CorpEmployeeRequestBean extends CommonParams {

	public long corpId;
}

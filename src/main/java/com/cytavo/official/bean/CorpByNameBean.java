package com.cytavo.official.bean;

/**
 * Asks for company names that match keyWord.
 */
public class CorpByNameBean extends BaseBean {

	public String keyWord;
}

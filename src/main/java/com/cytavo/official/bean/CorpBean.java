package com.cytavo.official.bean;

/**
 * A company name suggested for what the user typed.
 */
public class CorpBean {

	public String name;
}

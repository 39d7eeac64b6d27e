package com.cytavo.official.bean;

/**
 * An employee shown on a company page: name and avatar address.
 */
public class CorpEmployeeInfo {

	public String name;

	public String avatarUrl;
}
